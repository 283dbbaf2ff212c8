package sheet;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;

/** The quiz's answer sheet; QuizActivity hides it before an interstitial. */
public final class AnswerSheet extends BottomSheetDialog {
    /**
     * Adds nothing to BottomSheetDialog; the caller sets the content.
     */
    public AnswerSheet(QuizActivity activity) {
        super(activity);
    }
}
