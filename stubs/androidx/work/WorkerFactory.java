// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package androidx.work;

import android.content.Context;

/** Stand-in for WorkManager's WorkerFactory. */
public class WorkerFactory {
    /**
     * Always null, unlike WorkManager, which falls back to creating the class by reflection.
     */
    public Worker createWorkerWithDefaultFallback(Context context, String className, Object parameters) {
        return null;
    }
}
