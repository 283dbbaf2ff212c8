// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package tasks;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play Core task: a result or an exception, and the listeners waiting for it. */
public class UpdateTask {
    public final List<TaskListener> listenerQueue = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    /**
     * A second result overwrites the first; Play Core's task fails instead.
     */
    public synchronized void setResult(Object result) {
        this.result = result;
        complete = true;
        notifyListeners();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        notifyListeners();
    }

    /** Delivers to the queued listeners once the task is complete; only a result reaches them. */
    public synchronized void notifyListeners() {
        if (complete) {
            for (TaskListener listener : listenerQueue) {
                if (exception == null) {
                    listener.onSuccess(result);
                }
            }
            listenerQueue.clear();
        }
    }
}
