// Stand-in for Material Components internals in their R8-shrunk form: the real class keeps these members hidden.
package r8;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Stand-in for HideViewOnScrollBehavior's state: b accessibility manager, c its listener, j scroll state; x(view) slides the view in. */
public class HideViewOnScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public AccessibilityManager b;
    public app.swipe.TouchExplorationListener c;
    public int j;

    public void x(View view) {
        view.setTranslationY(0);
        view.setTranslationX(0);
    }
}
