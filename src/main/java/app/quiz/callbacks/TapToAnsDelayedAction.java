/*
 * Runnable that TapToAnsClickListener posts with a one-second delay. Action 0 moves to the next
 * question, action 1 re-enables the options with the second flag true, and any other action
 * re-enables them with that flag false.
 */
package app.quiz.callbacks;

import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;

public final class TapToAnsDelayedAction implements Runnable {
    public final int action;
    public final TapToAnsActivity activity;

    public TapToAnsDelayedAction(TapToAnsActivity tapToAnsActivity, int action) {
        this.action = action;
        this.activity = tapToAnsActivity;
    }

    @Override 
    public final void run() {
        TapToAnsActivity tapToAnsActivity = this.activity;
        switch (this.action) {
            case 0:
                tapToAnsActivity.nextQuestion();
                return;
            case 1:
                tapToAnsActivity.setOptionsClickable(true, true);
                return;
            default:
                tapToAnsActivity.setOptionsClickable(true, false);
                return;
        }
    }
}
