// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/** Stand-in for the update info, members named as the app reads them: a availability, b install status. */
public class AppUpdateInfo {
    public final String packageName;
    public final int a;
    public final int b;
    public boolean e;

    public AppUpdateInfo(String packageName, int availability, int installStatus) {
        this.packageName = packageName;
        this.a = availability;
        this.b = installStatus;
    }

    /** No update is available here, so there is never an intent to start one. */
    public PendingIntent a(AppUpdateOptions options) {
        return null;
    }
}
