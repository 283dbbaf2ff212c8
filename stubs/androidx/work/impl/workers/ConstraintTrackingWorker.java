// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Worker;

import work.FailureResult;
import work.WorkResult;

/** Stand-in for WorkManager's ConstraintTrackingWorker: delegates to another worker once its constraints hold. */
public class ConstraintTrackingWorker extends Worker {
    public static final String TAG = "ConstraintTrkngWrkr";
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public Worker mDelegate;

    public ConstraintTrackingWorker(Context context) {
        super(context);
    }

    /**
     * Always fails, unlike WorkManager's worker, which delegates once constraints hold.
     */
    @Override
    public WorkResult doWork() {
        return new FailureResult();
    }
}
