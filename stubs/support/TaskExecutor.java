// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the main-thread task executor. */
public class TaskExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
