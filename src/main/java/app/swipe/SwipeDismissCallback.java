/*
 * Drives horizontal swipe-to-dismiss for a view under a ViewDragHelper held by a
 * SwipeDismissBehavior. Capture records the pointer and the view's starting left edge. Drags are
 * clamped to one view width in the allowed direction, and the view fades with distance. On release
 * the view either snaps back or settles a full width away. A DeferredTask then finishes settling,
 * or the dismissal is reported at once. Drag state changes pause and restore a TransientBar's
 * timeout through SnackbarManager.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import bars.TransientBar;

import callbacks.SwipeDismissListener;

import androidx.customview.widget.ViewDragHelper;

import r8.SnackbarManager;
import r8.SwipeDismissBehavior;

public final class SwipeDismissCallback extends ViewDragHelper.Callback
{
    /**
     * -1 means no pointer owns the view; it is set on capture and reset on release.
     */
    public int activePointerId;
    /**
     * Left edge at capture time; every fade distance, clamp bound and settle target below is
     * measured from it.
     */
    public int startX;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(final SwipeDismissBehavior behavior) {
        this.activePointerId = -1;
        this.behavior = behavior;
    }

    @Override
    public final void onViewCaptured(final View view, int activePointerId) {
        this.activePointerId = activePointerId;
        this.startX = view.getLeft();
        final ViewParent parent = view.getParent();
        if (parent != null) {
            final SwipeDismissBehavior behavior = this.behavior;
            // d is true only while the request to the parent runs.
            behavior.d = true;
            // Stops ancestor views from intercepting the rest of the gesture while the swipe is in
            // progress.
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(final int state) {
        final SwipeDismissListener callback = this.behavior.b;
        if (callback != null) {
            final TransientBar bar = (TransientBar) callback.target;
            // Dragging and settling pause the bar's timeout and idle restores it; other states
            // leave it alone.
            if (state != ViewDragHelper.STATE_IDLE) {
                if (state == ViewDragHelper.STATE_DRAGGING || state == ViewDragHelper.STATE_SETTLING) {
                    SnackbarManager.getInstance().pauseTimeout(bar.managerCallback);
                }
            } else {
                SnackbarManager.getInstance().restoreTimeout(bar.managerCallback);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(final View view, final int left, final int top, int dx, int dy) {
        // f and g scale the width into fade bounds. With width 400, f 0.1 and g 0.6, fading runs
        // from 40 to 240 px, and a distance of 140 gives alpha 1 - 100/200 = 0.5.
        final float fadeStart = view.getWidth() * this.behavior.f;
        final float fadeEnd = view.getWidth() * this.behavior.g;
        final float distance = Math.abs(left - this.startX);
        if (distance <= fadeStart) {
            view.setAlpha(1.0f);
        }
        else if (distance >= fadeEnd) {
            view.setAlpha(0.0f);
        }
        else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (distance - fadeStart) / (fadeEnd - fadeStart)), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(final View view, final float xVelocity, final float yVelocity) {
        this.activePointerId = -1;
        final int width = view.getWidth();
        final SwipeDismissBehavior behavior = this.behavior;
        boolean dismiss = true;
        int targetLeft;
        settle: {
            // Any nonzero horizontal velocity counts as a fling and is judged by direction alone;
            // with zero velocity, the drag distance decides.
            if (xVelocity != 0.0f) {
                final boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                final int swipeDirection = behavior.e;
                boolean flung;
                // With e equal to 2, any fling dismisses. With 0, only a fling toward the end side
                // dismisses (rightward in LTR, leftward in RTL). With 1, only a fling toward the
                // start side dismisses. Any other e never dismisses by fling.
                if (swipeDirection == 2) {
                    flung = true;
                }
                else if (swipeDirection == 0) {
                    if (isRtl) {
                        flung = (xVelocity < 0.0f);
                    }
                    else {
                        flung = (xVelocity > 0.0f);
                    }
                }
                else {
                    flung = false;
                    if (swipeDirection == 1) {
                        if (isRtl) {
                            flung = (xVelocity > 0.0f);
                        }
                        else {
                            flung = (xVelocity < 0.0f);
                        }
                    }
                }
                if (!flung) {
                    targetLeft = this.startX;
                    dismiss = false;
                    break settle;
                }
            }
            else {
                final int offset = view.getLeft() - this.startX;
                // Without a fling the view must travel at least half its width: a width of 300
                // gives a threshold of 150, so an offset of -149 snaps back and -150 dismisses.
                final int threshold = Math.round(view.getWidth() * 0.5f);
                if (Math.abs(offset) < threshold) {
                    targetLeft = this.startX;
                    dismiss = false;
                    break settle;
                }
            }
            // A leftward fling always targets one width to the left. Otherwise the side the view
            // is currently on decides: with startX 0, width 300 and left 40, the target is 300.
            if (!(xVelocity < 0.0f)) {
                final int left = view.getLeft();
                final int startX = this.startX;
                if (left >= startX) {
                    targetLeft = startX + width;
                }
                else {
                    targetLeft = this.startX - width;
                }
            }
            else {
                targetLeft = this.startX - width;
            }
        }
        // settleCapturedViewAt returns true while movement remains, and DeferredTask then carries
        // the animation on and reports only if dismiss is set; if the view is already in place,
        // the dismissal is reported immediately.
        if (behavior.a.settleCapturedViewAt(targetLeft, view.getTop())) {
            view.postOnAnimation(new DeferredTask(behavior, view, dismiss));
        }
        else if (dismiss) {
            final SwipeDismissListener callback = behavior.b;
            if (callback != null) {
                callback.onDismiss(view);
            }
        }
    }

    @Override
    public final int clampViewPositionHorizontal(final View view, final int left, int dx) {
        final boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        final int swipeDirection = this.behavior.e;
        int min;
        int max;
        // The allowed range depends on e and layout direction: 0 allows only the end side, 1 only
        // the start side, anything else both sides. In LTR with e 0, startX 20 and width 300, left
        // is limited to 20..320.
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.startX - view.getWidth();
                max = this.startX;
            }
            else {
                min = this.startX;
                max = view.getWidth() + min;
            }
        }
        else if (swipeDirection != 1) {
            min = this.startX - view.getWidth();
            max = this.startX + view.getWidth();
        }
        else if (!isRtl) {
            min = this.startX - view.getWidth();
            max = this.startX;
        }
        else {
            min = this.startX;
            max = view.getWidth() + min;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(final View view, final int top, int dy) {
        // Returning the current top locks out vertical movement.
        return view.getTop();
    }

    @Override
    public final boolean tryCaptureView(final View view, final int pointerId) {
        final int activePointerId = this.activePointerId;
        // A view can be captured when no pointer is active or the same pointer returns, and
        // behavior.w(view) must also return true.
        return (activePointerId == -1 || activePointerId == pointerId) && this.behavior.w(view);
    }

    @Override
    public final int getViewHorizontalDragRange(final View view) {
        // A positive range lets ViewDragHelper treat horizontal movement as a drag and scale
        // settle durations to the view's width.
        return view.getWidth();
    }
}
