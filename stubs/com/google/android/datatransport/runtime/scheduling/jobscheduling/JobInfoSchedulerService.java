// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/** Stand-in for the transport runtime's JobInfoSchedulerService. */
public abstract class JobInfoSchedulerService extends JobService {
    public static int p;
}
