// Stand-in for Material Components' AnimationUtils under its R8 name; delegates to the public class.
package G2;

import com.google.android.material.animation.AnimationUtils;

/** Stand-in: AnimationUtils. */
public class a_2 {
    public static float b(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        return AnimationUtils.lerp(startValue, endValue, startFraction, endFraction, fraction);
    }
}
