// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package androidx.work;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import futures.PendingResult;
import work.WorkResult;

/** Stand-in for WorkManager's Worker (ListenableWorker members included). */
public abstract class Worker {
    public final PendingResult mFuture = new PendingResult();
    public Object mWorkerParameters;
    private final Context context;

    protected Worker(Context context) {
        this.context = context;
    }

    public abstract WorkResult doWork();

    public PendingResult startWork() {
        return mFuture;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    /**
     * A new, empty Data on each call, unlike WorkManager, which returns the worker's input.
     */
    public Data getInputData() {
        return new Data();
    }

    public UUID getId() {
        return UUID.randomUUID();
    }

    public WorkerFactory getWorkerFactory() {
        return new WorkerFactory();
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return Runnable::run;
    }
}
