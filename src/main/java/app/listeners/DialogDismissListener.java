package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

/**
 * Dismisses its dialog when clicked.
 */
public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Every kind only dismisses the dialog; kind changes nothing but which activity's static field
     * is read first.
     */
    public final BottomSheetDialog dialog;

    public final int kind;

    public DialogDismissListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BottomSheetDialog dialog = this.dialog;

        // Branches differ only in that static read, whose value is never used; the dismissal is
        // the same in every branch, including unknown kinds, which fall to default.
        switch (kind) {

            case 0: {
                int i = com.quiz.creator.question.testmaker.Activity.MainActivity.defaultValue;
                dialog.dismiss();
                return;
            }

            case 1: {
                int i = com.quiz.creator.question.testmaker.Activity.MainActivity.defaultValue;
                dialog.dismiss();
                return;
            }

            case 2: {
                int i = com.quiz.creator.question.testmaker.Activity.MainActivity.defaultValue;
                dialog.dismiss();
                return;
            }

            case 3: {
                int i = com.quiz.creator.question.testmaker.Activity.MainActivity.defaultValue;
                dialog.dismiss();
                return;
            }

            case 4: {
                int i = ScanEditActivity.NO_FLAG;
                dialog.dismiss();
                return;
            }

            case 5: {
                int i = ScanEditActivity.NO_FLAG;
                dialog.dismiss();
                return;
            }

            case 6: {
                int i = FinalResultActivity.ZERO;
                dialog.dismiss();
                return;
            }

            case 7: {
                int i = QuizActivity.initialState;
                dialog.dismiss();
                return;
            }

            case 8: {
                int i = TapToAnsActivity.initialState;
                dialog.dismiss();
                return;
            }

            case 9: {
                int i = PdfViewActivity.DEFAULT_MODE;
                dialog.dismiss();
                return;
            }

            case 10: {
                int i = QuestionAddActivity.NO_ID;
                dialog.dismiss();
                return;
            }

            case 11: {
                int i = QuestionsEditActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }

            default: {
                int i = QuestionsEditActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
        }
    }
}
