/*
 * Routes a tap on a quiz-set card's popup menu, by item id, to the owning MainActivity. The
 * actions are starting a test, opening the add or text-editor screen with the set's id and title
 * as extras, opening the question editor, or confirming a delete. quiz supplies the id and title,
 * while entry serves only the question-count check before a start.
 */
package menu;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.R;

import app.dialog.AlertDialogBuilder;
import app.listeners.DeleteConfirmListener;
import model.QuestionEntry;
import model.TestWithCount;

/** The quiz-set card's popup menu (menu_quiz_card): start, add questions, text to questions, edit, delete. */
public final class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;
    public final QuestionEntry quiz;
    public final TestWithCount entry;
    public final int kind;

    public MenuClickListener(MainActivity activity, QuestionEntry quiz, TestWithCount entry, int kind) {
        this.activity = activity;
        this.quiz = quiz;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.card_start) {
            // The settings dialog opens only when validateQuestionCount accepts entry; otherwise
            // the start tap does nothing here.
            if (activity.validateQuestionCount(entry)) {
                activity.showTestSettingsDialog(activity, quiz);
            }
        } else if (id == R.id.card_add) {
            // Both screens receive the set's id under qusId and its title under category_name.
            activity.startActivity(new Intent(activity, QuestionAddActivity.class).putExtra("qusId", quiz.id).putExtra("category_name", quiz.testTitle));
        } else if (id == R.id.card_text) {
            // On top of the same id and title extras, the text editor also gets intent set to
            // activity.
            activity.startActivity(new Intent(activity, ScanEditActivity.class).putExtra("qusId", quiz.id).putExtra("intent", "activity").putExtra("category_name", quiz.testTitle));
        } else if (id == R.id.card_edit) {
            activity.openQuestionsEdit(quiz);
        } else if (id == R.id.card_delete) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
            builder.setTitle(quiz.testTitle);
            builder.setMessage(R.string.delete_alert_message);
            // Nothing is deleted until the positive button runs DeleteConfirmListener with the
            // set's id and kind 1.
            builder.setPositiveButton(R.string.delete, new DeleteConfirmListener(activity, quiz.id, 1));
            builder.setNegativeButton(R.string.cancel, null);
            builder.create().show();
        }
        // true is returned for every id, matched or not, so each click counts as handled.
        return true;
    }
}
