/*
 * Closes the current dialog and shows an ad screen fragment whose listener is a database action
 * handler for the given category, with mode 0.
 */
package app.listeners;

import android.view.View;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import app.quiz.AdScreenFragment;

import androidx.appcompat.app.AlertDialog;

public final class GenerateQuestionSheetClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final long categoryId;

    public GenerateQuestionSheetClickListener(MainActivity activity, AlertDialog dialog, long categoryId) {
        this.activity = activity;
        this.dialog = dialog;
        this.categoryId = categoryId;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        this.dialog.dismiss();

        AdScreenFragment adScreenFragment = new AdScreenFragment();
        // The listener is assigned as a field before show is called, so it is already set when the
        // fragment starts.
        adScreenFragment.listener = new DatabaseActionHandler(mainActivity, this.categoryId, 0);
        adScreenFragment.show(mainActivity.getSupportFragmentManager(), "GenerateQuestionSheet");
    }
}
