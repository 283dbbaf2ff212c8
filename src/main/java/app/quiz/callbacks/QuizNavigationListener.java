/*
 * Maps eight QuizActivity controls to actions by mode. They are: previous and next question,
 * closing and opening the question grid dialog, the folder chooser, settings, and the summary
 * dialog with Cancel or Exit Test. Moving between questions scrolls the activity's RecyclerView to
 * currentIndex plus or minus one. currentIndex itself is not changed here.
 */
package app.quiz.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quiz.creator.question.testmaker.Activity.SettingActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;

import toast.ToastHelper;

import java.util.List;

public final class QuizNavigationListener implements View.OnClickListener {

    public final int mode;
    public final QuizActivity activity;

    public QuizNavigationListener(QuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QuizActivity activity = this.activity;

        switch (mode) {
            case 0:

                // At index 0 there is no earlier question, so a toast takes the place of the sound
                // and scroll.
                if (activity.currentIndex > 0) {
                    activity.playSound(3);
                    ((RecyclerView) activity.binding.recyclerView).smoothScrollToPosition(activity.currentIndex - 1);
                } else {
                    ToastHelper.makeText(activity, "No Question..", 1).show();
                }
                return;
            case 1:

                int currentIndex = activity.currentIndex;
                List questions = activity.questions;
                // The last valid index is size - 1. With 10 questions, index 9 fails the check and
                // opens the summary instead of scrolling. An empty list gives -1, so index 0 ends
                // up there too.
                if (currentIndex < questions.size() - 1) {
                    activity.playSound(3);
                    ((RecyclerView) activity.binding.recyclerView).smoothScrollToPosition(activity.currentIndex + 1);
                } else {
                    ToastHelper.makeText(activity, "No more Question..", 1).show();
                    activity.showSummaryDialog("Cancel");

                }
                return;
            case 2:

                activity.gridDialog.dismiss();
                return;
            case 3:

                // The adapter is refreshed before the dialog is shown, so the grid reflects
                // changes to its data since it was last open.
                activity.gridAdapter.notifyDataSetChanged();
                activity.gridDialog.show();
                return;
            case 4:

                boolean isFavorite = activity.isFavorite;
                activity.showFolderChooser(isFavorite);
                return;
            case 5:

                activity.startActivity(new Intent(activity, SettingActivity.class).putExtra("intent", "testIntent"));
                return;
            case 6:

                activity.showSummaryDialog("Cancel");
                return;
            default:

                activity.showSummaryDialog("Exit Test");
        }
    }
}
