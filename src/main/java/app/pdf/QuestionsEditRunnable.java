/*
 * Wraps follow-up steps for QuestionsEditActivity in a Runnable and reads the activity's
 * syncHelper, actionMode, binding, adapter and updateActionModeTitle directly, so those members
 * must be visible from this package. Toast and view calls here need a thread with a Looper,
 * normally the main one.
 */
package app.pdf;

import android.widget.Toast;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

import androidx.appcompat.view.ActionMode;

/**
 * Runs one UI follow-up on the activity, picked by action. 0 and 2 both call syncHelper.showProgress(), 1
 * follows a delete, 3 follows an add, and any other value refreshes the action mode title.
 */
public final class QuestionsEditRunnable implements Runnable {
    public final int action;
    public final QuestionsEditActivity activity;

    public QuestionsEditRunnable(QuestionsEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        QuestionsEditActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.syncHelper.showProgress();
                return;
            case 1:
                activity.syncHelper.hideProgress();
                ActionMode actionMode = activity.actionMode;
                // actionMode is null when no selection mode is open, and this check keeps finish()
                // from being called on null.
                if (actionMode != null) {
                    actionMode.finish();
                }
                // After a delete, the floating button is returned to its extended form.
                activity.binding.fab.extend();

                Toast.makeText(activity, "Questions Deleted", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                activity.syncHelper.showProgress();
                return;
            case 3:

                // After an add, the steps run in this order: close the action mode, clear the
                // adapter's selection, hide progress, then show a confirming toast.
                ActionMode actionMode1 = activity.actionMode;
                if (actionMode1 != null) {
                    actionMode1.finish();
                }

                activity.adapter.clearSelection();
                activity.syncHelper.hideProgress();

                Toast.makeText(activity, "Successful added", Toast.LENGTH_SHORT).show();
                return;
            default:
                activity.updateActionModeTitle();
                return;
        }
    }
}
