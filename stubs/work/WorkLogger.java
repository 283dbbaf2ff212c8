// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package work;

import android.util.Log;

/** Stand-in for WorkManager's Logger. */
public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void debug(String tag, String message, Throwable... errors) {
        // Always logs; WorkManager drops debug by default.
        Log.d(tag, message, errors.length > 0 ? errors[0] : null);
    }
}
