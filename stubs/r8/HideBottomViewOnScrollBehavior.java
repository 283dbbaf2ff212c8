// Stand-in for Material Components internals in their R8-shrunk form: the real class keeps these members hidden.
package r8;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Stand-in for HideBottomViewOnScrollBehavior's state: g accessibility manager, h its listener, j scroll state; w(view) slides the view in. */
public class HideBottomViewOnScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public AccessibilityManager g;
    public app.swipe.TouchExplorationListener h;
    public int j;

    public void w(View view) {
        view.setTranslationY(0);
    }
}
