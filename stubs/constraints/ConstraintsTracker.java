// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package constraints;

import android.content.Context;

import java.util.List;

/** Stand-in for WorkManager's WorkConstraintsTracker. */
public class ConstraintsTracker {
    public ConstraintsTracker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(List specs) {
    }

    /**
     * Always true, unlike WorkManager's.
     */
    public boolean allMet(String id) {
        return true;
    }
}
