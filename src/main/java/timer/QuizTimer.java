package timer;

import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;

/** Stops the tap-to-answer test clock while an interstitial takes over the screen. */
public final class QuizTimer {
    public final TapToAnsActivity activity;

    public QuizTimer(TapToAnsActivity activity) {
        this.activity = activity;
    }

    public void stop() {
        // With no countdown timer on the activity there is nothing to stop, so this then does
        // nothing.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
    }
}
