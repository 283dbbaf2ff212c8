/*
 * Reacts when accessibility touch exploration is switched on or off, for one of two scroll
 * behaviors chosen by mode: 0 for HideBottomViewOnScrollBehavior and any other value for
 * HideViewOnScrollBehavior. When exploration turns on and the behavior's j equals 1, it calls w or
 * x with the stored view. Turning exploration off makes no call with the view.
 */
package app.swipe;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import r8.HideBottomViewOnScrollBehavior;
import r8.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener
{
    public final int mode;
    public final CoordinatorLayout.Behavior owner;
    public final View view;

    public TouchExplorationListener(CoordinatorLayout.Behavior owner, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (mode) {
            case 0: {
                HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior) owner;

                if (enabled) {
                    if (behavior.j == 1) {
                        behavior.w(view);
                    }
                } else {
                    behavior.getClass();
                }
            }
            break;
            default: {
                HideViewOnScrollBehavior behavior = (HideViewOnScrollBehavior) owner;
                behavior.getClass();
                // j is read when the event arrives, so the behavior's value at that moment
                // decides, not its value when the listener was built.
                if (enabled && behavior.j == 1) {
                    behavior.x(view);
                }
            }
        }
    }

}
