// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package futures;

import java.util.concurrent.Executor;

/** Stand-in for ListenableFuture / SettableFuture: set once, listeners run on their executor. */
public class PendingResult {
    public Object value;
    public Throwable exception;

    public void set(Object value) {
        this.value = value;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void addListener(Runnable listener, Executor executor) {
        // Runs the listener at once, even before a result is set, while a real future waits for
        // completion.
        executor.execute(listener);
    }
}
