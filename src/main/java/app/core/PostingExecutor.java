/*
 * Lets callers hand work to a pool or a handler through one Executor interface. The target's type
 * must match the kind, since execute casts it unchecked. The no-argument constructor targets the
 * main looper with kind 1.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import factories.TripleFactory;
import handlers.MainHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Picks where runnables run from kind: a pool for 0, a Handler held by a TripleFactory for 2,
 * and a MainHandler for every other kind.
 */
public final class PostingExecutor implements Executor {

    public final int kind;
    public final Object target;

    public PostingExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public PostingExecutor() {
        this.kind = 1;
        final MainHandler handler = new MainHandler(Looper.getMainLooper(), 1);
        this.target = handler;
    }

    @Override
    public final void execute(Runnable runnable) {

        switch (kind){
            case 0:
                // Pool work is wrapped in ContextHolder kind 0, so an Exception thrown by the
                // runnable is logged rather than reaching the pool thread.
                final ContextHolder contextHolder = new ContextHolder(0, runnable);
                ((ExecutorService) target).execute(contextHolder);
                return;
            case 1:
                ((MainHandler) target).post(runnable);
                return;
            // Kind 2 reads the Handler from the TripleFactory's payload on every call, not once at
            // construction.
            case 2:
                ((Handler) ((TripleFactory) target).payload).post(runnable);
                return;
            default:
                ((MainHandler) target).post(runnable);
                return;
        }

    }
}
