/*
 * Click handler for actions in a bottom sheet about one question entry. Each kind dismisses the
 * sheet first. Kind 0 then opens the add-question screen, kind 1 opens the scan edit screen, and
 * any other kind passes the entry to the activity's editing method.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import model.QuestionEntry;

public final class QuestionActionClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final BottomSheetDialog dialog;
    public final QuestionEntry item;

    public QuestionActionClickListener(MainActivity activity, BottomSheetDialog dialog, QuestionEntry entry, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.item = entry;
    }

    @Override
    public final void onClick(View view) {
        QuestionEntry entry = this.item;
        Dialog dialog = this.dialog;
        MainActivity context = this.activity;
        switch (this.kind) {
            case 0:
                // Calling getClass throws NullPointerException early if the activity is null.
                context.getClass();
                dialog.dismiss();
                // The entry id and test title travel as the qusId and category_name extras.
                context.startActivity(new Intent(context, QuestionAddActivity.class).putExtra("qusId", entry.id).putExtra("category_name", entry.testTitle));
                return;
            case 1:
                context.getClass();
                dialog.dismiss();
                // Adds an intent extra set to activity, alongside the same id and title extras as
                // kind 0.
                context.startActivity(new Intent(context, ScanEditActivity.class).putExtra("qusId", entry.id).putExtra("intent", "activity").putExtra("category_name", entry.testTitle));
                return;
            default:
                context.getClass();
                dialog.dismiss();
                context.openQuestionsEdit(entry);
                return;
        }
    }
}
