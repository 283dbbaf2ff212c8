// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package specs;

/** Stand-in for WorkManager's WorkSpec. */
public class TaskSpec {
    public String id;
}
