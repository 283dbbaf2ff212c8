// Stand-in for a hidden logger of a bundled library (Lottie's Logger).
package diagnostics;

import android.util.Log;

/** Stand-in: logs a warning. */
public final class Warnings {
    private Warnings() {
    }

    public static void warn(String message, Throwable error) {
        Log.w("Lottie", message, error);
    }
}
