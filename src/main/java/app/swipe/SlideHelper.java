/*
 * Maps an orientation code to the edge, the translation direction and the distance a SlideDelegate
 * uses to slide a view out of sight. Orientation 0 moves along Y by the height plus the bottom
 * margin. Orientation 1 moves left along X by the width plus the left margin. Any other value
 * moves right by the width plus the right margin.
 */
package app.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import scrolling.SlideDelegate;

public final class SlideHelper extends SlideDelegate
{
    @Override
    public final int getViewEdge() {
        switch (orientation) {
            case 0:
                return 1;

            case 1:
                return 2;

            default:
                return 0;
        }
    }

    @Override
    public final ViewPropertyAnimator getViewTranslationAnimator(int delta, View view) {
        switch (orientation) {
            case 0:
                return view.animate().translationY(delta);

            case 1:
                // Negated so that a positive delta moves the view leftward; a delta of 120 gives
                // translationX -120.
                return view.animate().translationX(-delta);

            default:
                return view.animate().translationX(delta);
        }
    }

    public final int orientation;

    public SlideHelper(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public final int getSize(View view, ViewGroup.MarginLayoutParams params) {
        switch (orientation) {
            case 0:
                return view.getMeasuredHeight() + params.bottomMargin;

            case 1:
                return view.getMeasuredWidth() + params.leftMargin;

            default:
                return view.getMeasuredWidth() + params.rightMargin;
        }
    }

}
