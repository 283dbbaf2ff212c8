// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package app.logging;

import android.util.Log;

/** Stand-in for the SDK's client logger. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
