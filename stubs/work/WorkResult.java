// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package work;

/** Stand-in for ListenableWorker.Result. */
public class WorkResult {
}
