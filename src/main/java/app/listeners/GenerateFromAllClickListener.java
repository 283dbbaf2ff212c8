/*
 * Closes the current dialog and opens the generate-from-all dialog fragment, passing as arguments
 * whether the source is a category and its id.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import app.quiz.GenerateFromAllDialog;

public final class GenerateFromAllClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final boolean isCategory;
    public final long categoryId;

    public GenerateFromAllClickListener(MainActivity activity, AlertDialog dialog, boolean isCategory, long categoryId) {
        this.activity = activity;
        this.dialog = dialog;
        this.isCategory = isCategory;
        this.categoryId = categoryId;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        this.dialog.dismiss();

        // The values go through a Bundle set with setArguments, so the fragment can read them
        // again if the system recreates it.
        GenerateFromAllDialog generateFromAllDialog = new GenerateFromAllDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_category", this.isCategory);
        bundle.putLong("category_id", this.categoryId);
        generateFromAllDialog.setArguments(bundle);
        // The fragment is shown through the activity's support fragment manager under a fixed tag.
        generateFromAllDialog.show(mainActivity.getSupportFragmentManager(), "GenerateFromAllQuestions");
    }
}
