// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package tasks;

import support.TaskExecutor;

/** Stand-in for the task executors. */
public final class TaskRunners {
    public static final TaskExecutor MAIN_THREAD = new TaskExecutor();

    private TaskRunners() {
    }
}
