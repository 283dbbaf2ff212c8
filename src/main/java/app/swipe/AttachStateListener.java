/*
 * Reacts to a view attaching to or detaching from its window on behalf of one of several owners,
 * chosen by kind. On detach, kinds 0 and 1 unregister a scroll behavior's touch-exploration
 * listener and null the field that held it. Kinds 2 and 3 remove a menu's global layout listener
 * and then remove this listener as well. The default kind unregisters an EndIconLayout's listener.
 * On attach, only kind 4, which requests insets, and the default kind, which registers that
 * EndIconLayout listener again, do any work.
 */
package app.swipe;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.view.menu.C_2;
import androidx.appcompat.view.menu.g_2;

import androidx.core.view.ViewCompat;

import r8.HideBottomViewOnScrollBehavior;
import r8.HideViewOnScrollBehavior;

import textinput.EndIconLayout;

public final class AttachStateListener implements View.OnAttachStateChangeListener
{
    /**
     * Chooses both the cast applied to target and the branch each callback runs; it must match
     * target's real type, or the cast throws.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Object target = this.target;

        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case 4: {
                View targetView = (View) target;
                // Removing itself first makes the insets request one-shot: later attaches of
                // targetView no longer trigger it.
                targetView.removeOnAttachStateChangeListener(this);
                // Reading the registry makes sure its static state is set up first
                ViewCompat.requestApplyInsets(targetView);

                break;
            }
            default: {
                EndIconLayout owner = (EndIconLayout) target;

                // Registration happens only when the owner already holds a listener, has an
                // AccessibilityManager and is really attached at this moment.
                if (owner.touchExplorationListener != null) {
                    AccessibilityManager accessibilityManager = owner.accessibilityManager;

                    if (accessibilityManager != null && owner.isAttachedToWindow()) {
                        accessibilityManager.addTouchExplorationStateChangeListener(owner.touchExplorationListener);
                    }
                }
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0: {
                HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior) target;
                // h is cleared only after a successful removal; if g is null, h stays set.
                TouchExplorationListener listener = behavior.h;
                if (listener != null) {
                    AccessibilityManager accessibilityManager = behavior.g;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(listener);
                        // With h nulled, a repeated detach finds no listener and does nothing.
                        behavior.h = null;
                    }
                }
            }
            break;
            case 1: {
                HideViewOnScrollBehavior behavior = (HideViewOnScrollBehavior) target;
                TouchExplorationListener listener = behavior.c;
                if (listener != null) {
                    AccessibilityManager accessibilityManager = behavior.b;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(listener);
                        behavior.c = null;
                    }
                }
            }
            break;
            case 2: {
                g_2 menu = (g_2) target;
                ViewTreeObserver observer = menu.N;

                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws when used, so a live one
                    // is taken from the detaching view and stored back in N before y is removed.
                    if (!observer.isAlive()) {
                        menu.N = view.getViewTreeObserver();
                    }

                    menu.N.removeGlobalOnLayoutListener(menu.y);
                }

                // Unregistering this listener means this instance handles a single detach.
                view.removeOnAttachStateChangeListener(this);
            }
            break;
            case 3: {
                C_2 menu = (C_2) target;
                ViewTreeObserver observer = menu.E;

                if (observer != null) {
                    if (!observer.isAlive()) {
                        menu.E = view.getViewTreeObserver();
                    }

                    menu.E.removeGlobalOnLayoutListener(menu.y);
                }

                // Same one-shot pattern as kind 2, using the E field in place of N.
                view.removeOnAttachStateChangeListener(this);
            }
            break;
            case 4:
                break;
            default: {
                EndIconLayout owner = (EndIconLayout) target;

                AccessibilityManager.TouchExplorationStateChangeListener listener = owner.touchExplorationListener;
                if (listener != null) {
                    AccessibilityManager accessibilityManager = owner.accessibilityManager;

                    if (accessibilityManager != null) {
                        // Unlike kinds 0 and 1, the owner keeps its listener reference, which lets
                        // the attach branch register it again the next time the view attaches.
                        accessibilityManager.removeTouchExplorationStateChangeListener(listener);
                    }
                }

                break;
            }
        }
    }

    private final void onBottomBehaviorAttached(View view) {
    }

    private final void onBehaviorAttached(View view) {
    }

    private final void onMenuAttached(View view) {
    }

    private final void onPopupAttached(View view) {
    }

    private final void onInsetsViewAttached(View view) {
    }

}
