package app.quiz.callbacks;

import android.animation.ValueAnimator;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;


/**
 * Animation callback; mode 0 drives FinalResultActivity's score ring.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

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
                int i = FinalResultActivity.ZERO;
                FinalResultActivity activity = (FinalResultActivity) target;
                activity.getClass();

                // Mode 0 expects Integer values.
                int animatedValue = (Integer) valueAnimator.getAnimatedValue();
                ((CircularProgressIndicator) activity.binding.progressIndicator).setProgress(animatedValue);
                return;
        }
    }
}
