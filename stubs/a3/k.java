// Stand-in for an obfuscated Material Components drawable/animation internal (R8 name; the real class and its members are not public); only the members the app calls.
package a3;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/** Stand-in: a progress-indicator animator with its interpolator, animator and indicator state. */
public class k {
    public TimeInterpolator K;
    public ValueAnimator J;
    public Indicator F;

    /** Stand-in: the indicator state the animator moves. */
    public static class Indicator {
        public float d;
    }
}
