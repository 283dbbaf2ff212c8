package app.swipe;

import android.view.View;

import androidx.lifecycle.m_2;
import androidx.lifecycle.u_2;

import callbacks.CacheStore;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dragging.DragHelper;

import i4.h_2;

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
     * For kind 0 this says whether to report the dismissal after settling; for kind 1 it marks the
     * event as delivered.
     */
    public boolean posted;

    public DeferredTask(u_2 registry, m_2 event) {
        kind = 1;

        h_2.e(registry, "registry");
        h_2.e(event, "event");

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
                DragHelper viewDragHelper = swipeDismissBehavior.a;
                View view = (View) target;

                // Reposts itself each animation frame while settling continues; the dismissal is
                // reported only after settling stops, and only if posted is set.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    view.postOnAnimation(this);
                } else if (posted) {
                    CacheStore cacheStore = swipeDismissBehavior.b;

                    if (cacheStore != null) {
                        cacheStore.onDismiss(view);
                    }
                }
            }
            break;
            default: {
                // The flag makes repeated runs deliver the event once.
                if (!posted) {
                    ((u_2) target).d((m_2) payload);

                    posted = true;
                }
            }
        }
    }

}
