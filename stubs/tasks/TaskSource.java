// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package tasks;

/** Stand-in for the task completion source. */
public class TaskSource {
    public final UpdateTask task = new UpdateTask();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
