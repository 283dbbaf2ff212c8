/*
 * A Runnable that either advances a swiped view's settle animation frame by frame or delivers one
 * lifecycle event to a LifecycleRegistry, depending on which constructor built it. The posted flag
 * plays a different role in each kind. For a swipe it says whether to report a dismissal once
 * settling ends. For a lifecycle event it records that the event has already been delivered.
 */
package app.swipe;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import callbacks.SwipeDismissListener;

import kotlin.jvm.internal.Intrinsics;

import r8.SwipeDismissBehavior;

/**
 * Kind 0 keeps settling a swiped view and reports the dismissal once it stops;
 * kind 1 hands a lifecycle event to a registry exactly once.
 */
public final class DeferredTask implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Changes only in kind 1, where it turns true after the first delivery so later runs do
     * nothing.
     */
    public boolean posted;

    public DeferredTask(LifecycleRegistry registry, Lifecycle.Event event) {
        kind = 1;

        // A null registry or event fails here, at construction, rather than later when the task
        // runs.
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(event, "event");

        target = registry;
        payload = event;
    }

    public DeferredTask(SwipeDismissBehavior behavior, View view, boolean posted) {
        kind = 0;
        payload = behavior;
        target = view;
        this.posted = posted;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) payload;
                ViewDragHelper viewDragHelper = swipeDismissBehavior.a;
                View view = (View) target;

                // continueSettling(true) moves the view one step and returns true while motion
                // remains, so the task reposts itself on each animation frame until the view comes
                // to rest.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    view.postOnAnimation(this);
                } else if (posted) {
                    SwipeDismissListener dismissListener = swipeDismissBehavior.b;

                    if (dismissListener != null) {
                        dismissListener.onDismiss(view);
                    }
                }
            }
            break;
            default: {
                if (!posted) {
                    ((LifecycleRegistry) target).handleLifecycleEvent((Lifecycle.Event) payload);

                    posted = true;
                }
            }
        }
    }

}
