/*
 * Handles the confirm button of a delete dialog. The type picks what the id refers to and which
 * activity the stored reference is cast to. Each branch dismisses the dialog before it deletes.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

import androidx.appcompat.app.AppCompatActivity;

import repository.AppRepository;
import toast.ToastHelper;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;
    public final long id;

    public DeleteConfirmListener(AppCompatActivity activity, long id, int type) {
        this.type = type;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final long targetId = this.id;
        final AppCompatActivity activity = this.activity;
        switch (this.type) {
            // Type 0 deletes a category by submitting a delete task to the repository's executor,
            // then scrolls the main list and shows a long success toast.
            case 0: {
                MainActivity mainActivity = (MainActivity) activity;
                dialog.dismiss();
                AppRepository repository = mainActivity.viewModel.repository;
                DeleteItemTask deleteItemTask = new DeleteItemTask(repository, targetId, 1);
                repository.executor.execute(deleteItemTask);

                mainActivity.scrollToPosition(-1, 0);
                ToastHelper.showSuccess(Toast.LENGTH_LONG, mainActivity, "Category Deleted.").show();
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) activity;
                dialog.dismiss();

                // Type 1 removes the test's questions first and then the test itself, both through
                // the view model under the same id.
                mainActivity.viewModel.deleteTestQuestions(targetId);
                mainActivity.viewModel.deleteTestById(targetId);

                ToastHelper.showInfo(Toast.LENGTH_SHORT, mainActivity, "Delete Successfully").show();
                break;
            }
            // Any other type assumes the question edit screen and deletes one question by id, with
            // no toast.
            default:
                QuestionsEditActivity editActivity = (QuestionsEditActivity) activity;
                dialog.dismiss();
                editActivity.viewModel.deleteQuestionById(targetId);
                break;
        }
    }
}
