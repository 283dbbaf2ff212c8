// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package app.guard;

import android.os.Looper;

/** Stand-in for the SDK's main-thread precondition check. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
