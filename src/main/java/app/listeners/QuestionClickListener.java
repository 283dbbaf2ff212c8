/*
 * Handles a favourite folder's Edit action: a click first closes the actions dialog and then asks
 * FavoriteActivity to open the question editor for that folder's entry.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;

import model.QuestionEntry;

/** "Edit" in a favourite folder's actions: opens the folder's questions for editing. */
public final class QuestionClickListener implements View.OnClickListener {
    public final FavoriteActivity activity;
    public final AlertDialog dialog;
    public final QuestionEntry entry;

    public QuestionClickListener(FavoriteActivity activity, AlertDialog dialog, QuestionEntry entry) {
        this.activity = activity;
        this.dialog = dialog;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the next screen opens so the dialog is not still showing when the user
        // comes back.
        dialog.dismiss();
        activity.openQuestionsEdit(entry);
    }
}
