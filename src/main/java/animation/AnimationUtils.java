/*
 * Shared interpolator instances and float and int interpolation helpers for animations. The
 * interpolators are created once and reused, so callers share them instead of allocating new ones
 * per animation. The lerp helpers compute start plus a fraction of the distance to stop.
 * clampedLerp remaps the fraction from a sub-range onto the full range before calling lerp.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimationUtils {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator fastInterpolator = new FastOutSlowInInterpolator();
    public static final LinearOutSlowInInterpolator slowInterpolator = new LinearOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator defaultInterpolator = new FastOutLinearInInterpolator();

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /** Linearly interpolate between two values */
    public static float lerp(float start, float stop, float amount) {
        // Fractions outside 0 to 1 extrapolate rather than clamp; for example lerp(10, 20, 0.25)
        // gives 12.5 and lerp(10, 20, 1.5) gives 25.
        return start + amount * (stop - start);
    }

    /**
     * Linearly interpolate between two values, but the fraction will be clamped between the startFrac and endFrac.
     */
    public static float clampedLerp(
            float start, float stop, float startFrac, float endFrac, float amount) {
        // Fractions at or before startFrac pin to start, and those at or after endFrac pin to
        // stop.
        if (amount <= startFrac) {
            return start;
        }
        if (amount >= endFrac) {
            return stop;
        }
        // The fraction is rescaled to the window; for example clampedLerp(0, 100, 0.2, 0.6, 0.4)
        // computes (0.4 - 0.2) / 0.4 = 0.5 and returns 50.
        return lerp(start, stop, (amount - startFrac) / (endFrac - startFrac));
    }

    /** Linearly interpolate between two values */
    public static int lerpInt(int start, int stop, float amount) {
        // Math.round rounds halves upward, so lerpInt(0, 10, 0.25) rounds 2.5 to 3, while
        // lerpInt(10, 0, 0.25) rounds -2.5 to -2 and gives 8.
        return Math.round(amount * (stop - start)) + start;
    }
}
