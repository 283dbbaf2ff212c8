// Stand-in for the datatransport runtime's Logging (Google Maven only, not reachable here).
package logging;

import android.util.Log;

/** Stand-in: logs a failure. */
public final class Logs {
    private Logs() {
    }

    public static void logFailure(String tag, String message, Throwable error) {
        Log.e("TransportRuntime." + tag, message, error);
    }
}
