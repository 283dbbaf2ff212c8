/*
 * Routes ValueAnimator frame updates to one of five targets, chosen by mode, and casts the stored
 * target to the type that branch expects. Mode 0 pushes an integer value into
 * FinalResultActivity's progress indicator. Modes 1 and 3 and the default read a float value. Mode
 * 2 ignores the animated value and computes its own from an animator's fraction. A target that
 * does not match its mode fails with a ClassCastException on the first frame.
 */
package app.quiz.callbacks;

import android.animation.ValueAnimator;

import com.google.android.material.animation.AnimationUtils;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Selects the branch in onAnimationUpdate: 0 to 3 have their own branches, and any other value
     * falls to the default.
     */
    public final int mode;
    public final Object target;

    public AnimationUpdateListener(int mode, Object object) {
        this.mode = mode;
        this.target = object;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object target = this.target;
        switch (mode) {

            case 0:
                FinalResultActivity activity = (FinalResultActivity) target;

                // The animator must produce Integer values here, for example one built with ofInt.
                // A float animator would fail this cast.
                int animatedValue = (Integer) valueAnimator.getAnimatedValue();
                activity.binding.progressIndicator.setProgress(animatedValue);
                return;

            case 1:
                N2.c_2 drawableFader = (N2.c_2) target;
                drawableFader.getClass();

                float animatedValue1 = (Float) valueAnimator.getAnimatedValue();
                // Multiplies the float by 255 and truncates it to an int alpha, so 0.5 becomes
                // (int) 127.5 = 127.
                drawableFader.j.setAlpha((int) (animatedValue1 * 255.0f));
                drawableFader.x = animatedValue1;
                return;

            case 2:
                a3.k indicatorAnimator = (a3.k) target;
                // The value written to F.d is J's animated fraction passed through K's
                // getInterpolation, not J's animated value.
                float interpolation = indicatorAnimator.K.getInterpolation(indicatorAnimator.J.getAnimatedFraction());
                indicatorAnimator.F.d = interpolation;
                return;

            case 3:
                g3.e_2 horizontalDividerDrawable = (g3.e_2) target;
                horizontalDividerDrawable.getClass();

                float animatedValue2 = (Float) valueAnimator.getAnimatedValue();
                Iterator iterator = ((ArrayList) horizontalDividerDrawable.A_3).iterator();
                while (iterator.hasNext()) {
                    l3.a_2 tooltip = (l3.a_2) iterator.next();
                    tooltip.j0 = animatedValue2;
                    tooltip.k0 = animatedValue2;
                    // With fraction bounds 0.19 and 1, lerp returns 0 until the value passes 0.19
                    // and then maps the rest linearly onto 0 to 1. For example, 0.595 gives (0.595
                    // - 0.19) / 0.81 = 0.5.
                    float clampedLerp = AnimationUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, animatedValue2);
                    tooltip.n0 = clampedLerp;
                    tooltip.invalidateSelf();
                }
                // A single invalidation request after the loop covers every item updated above.
                horizontalDividerDrawable.postInvalidateOnAnimation();
                return;

            default:
                j3.o_2 alphaViewAnimator = (j3.k) target;
                alphaViewAnimator.getClass();
                float alpha = (Float) valueAnimator.getAnimatedValue();
                alphaViewAnimator.d.setAlpha(alpha);
        }
    }
}
