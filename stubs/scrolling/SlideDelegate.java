// Stand-in for Material Components internals in their R8-shrunk form: the real class keeps these members hidden.
package scrolling;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/** Stand-in for Material's package-private HideViewOnScrollDelegate. */
public abstract class SlideDelegate {
    public abstract int getViewEdge();

    public abstract int getSize(View view, ViewGroup.MarginLayoutParams params);

    public abstract ViewPropertyAnimator getViewTranslationAnimator(int delta, View view);
}
