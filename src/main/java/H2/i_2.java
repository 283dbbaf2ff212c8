/*
 * Builds a state list animator that drives an AppBarLayout's elevation. The bar sits at zero while
 * enabled, liftable and not lifted. It takes the given elevation while enabled in any other state,
 * and drops to zero at once when disabled. The array a holds only the stateListAnimator attribute
 * id.
 */
package H2;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.appbar.AppBarLayout;
import com.quiz.creator.question.testmaker.R;

public abstract class i_2 {

    public static final int[] a = new int[] {android.R.attr.stateListAnimator};

    /**
     * Creates and sets a state list animator to the appBarLayout.
     * State list animator change elevation when appBarLayout is lifted.
     */
    public static void a(AppBarLayout appBarLayout, float elevation) {
        int animDuration =
                appBarLayout
                        .getResources()
                        .getInteger(R.integer.design_appbar_elevation_animation_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // State sets are tried in the order they are added and the first match wins. This
        // liftable-but-not-lifted entry must therefore come before the plain enabled entry, which
        // would otherwise match first.
        stateListAnimator.addState(
                new int[] {android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted},
                ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f).setDuration(animDuration));
        stateListAnimator.addState(
                new int[] {android.R.attr.state_enabled},
                ObjectAnimator.ofFloat(appBarLayout, "elevation", elevation).setDuration(animDuration));
        // The empty state set matches any state, so it catches the disabled case. Its duration of
        // 0 makes the drop immediate.
        stateListAnimator.addState(
                new int[] {},
                ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f).setDuration(0));

        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
