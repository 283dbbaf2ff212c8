// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package com.google.android.play.core.tasks;

/** Stand-in for the task success listener. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
