/*
 * Handles a tap on one choice in a bottom sheet for adding questions to the quiz being edited. It
 * dismisses the sheet and starts the next screen, passing the activity's quizId as "qusId" and
 * testTitle as "category_name".
 */
package app.pdf;

import android.content.Intent;
import android.view.View;

import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class QuestionSourceClickListener implements View.OnClickListener {
    /**
     * A mode of 0 opens QuestionAddActivity; any other value opens ScanEditActivity.
     */
    public final int mode;
    public final QuestionsEditActivity activity;
    public final BottomSheetDialog dialog;

    public QuestionSourceClickListener(QuestionsEditActivity activity, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        QuestionsEditActivity activity = this.activity;
        switch (mode) {
            case 0:

                dialog.dismiss();
                Intent intent = new Intent(activity, QuestionAddActivity.class);
                intent.putExtra("qusId", activity.quizId)
                        .putExtra("category_name", activity.testTitle);
                activity.startActivity(intent);
                return;
            default:

                dialog.dismiss();
                Intent intent2 = new Intent(activity, ScanEditActivity.class);
                // Only the scan route adds "intent" = "activity", on top of the two extras both
                // routes share.
                intent2.putExtra("qusId", activity.quizId)
                        .putExtra("intent", "activity")
                        .putExtra("category_name", activity.testTitle);
                activity.startActivity(intent2);
                return;
        }
    }
}
