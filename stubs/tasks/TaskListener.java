// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package tasks;

import com.google.android.play.core.tasks.OnSuccessListener;

import support.TaskExecutor;

/** Stand-in for the task's success-listener entry: runs the listener on its executor. */
public class TaskListener {
    private final TaskExecutor executor;
    private final OnSuccessListener listener;

    public TaskListener(TaskExecutor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onSuccess(Object result) {
        executor.execute(() -> listener.onSuccess(result));
    }
}
