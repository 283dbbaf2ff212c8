// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package com.google.android.play.core.appupdate;

/** Stand-in for the update options; holds the update type (0 flexible, 1 immediate). */
public class AppUpdateOptions {
    public final int appUpdateType;

    public AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }
}
