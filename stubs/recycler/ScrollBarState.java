// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package recycler;

import android.animation.ValueAnimator;

/** Stand-in for RecyclerView's FastScroller state: its fade animator and animation state. */
public class ScrollBarState {
    public int animationState;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
}
