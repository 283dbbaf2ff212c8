// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package runnables;

/** Stand-in for ConstraintTrackingWorker's result-forwarding lambda. */
public class TaskRunnable implements Runnable {
    public TaskRunnable(int kind, Object worker, Object future) {
    }

    @Override
    public void run() {
    }
}
