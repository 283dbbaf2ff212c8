/*
 * Drives the contextual action bar shown while questions are selected on the edit screen. It
 * inflates the selection menu, sends delete through a confirmation dialog and sends copy to the
 * folder picker. When the mode ends, it clears the activity's selection state.
 */
package views;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.R;

import app.dialog.AlertDialogBuilder;
import app.listeners.DialogButtonDismissListener;
import app.pdf.QuestionsEditDialogListener;

/** Action mode of the question selection on the edit screen: delete, or copy to a favourite folder. */
public final class QuestionSelectionCallback implements ActionMode.Callback {
    public final QuestionsEditActivity activity;

    public QuestionSelectionCallback(QuestionsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.question_select_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports the menu as unchanged, so nothing is rebuilt when the mode is
        // invalidated.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
            builder.setTitle(R.string.delete).setMessage(R.string.delete_alert_message);
            // Nothing is deleted until the positive button runs QuestionsEditDialogListener kind
            // 1; cancel goes to DialogButtonDismissListener.
            builder.setPositiveButton(R.string.delete, new QuestionsEditDialogListener(activity, 1));
            builder.setNegativeButton(R.string.cancel, new DialogButtonDismissListener(22));
            builder.create().show();
        } else if (item.getItemId() == R.id.addFavorite) {
            activity.showFavoriteFolderDialog();
        }
        // Both items return true without finishing the mode, so the selection stays until
        // onDestroyActionMode runs.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // This runs however the mode ends. Nulling actionMode marks that no mode is active; then
        // the selection is cleared and the fab returns to its extended form.
        activity.actionMode = null;
        activity.adapter.clearSelection();
        activity.binding.fab.extend();
    }
}
