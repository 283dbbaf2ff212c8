package app.listeners;

import android.view.View;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import app.dialogs.AdScreenFragment;

public final class GenerateQuestionSheetClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final j.i_2 dialog;
    public final long id;

    public GenerateQuestionSheetClickListener(MainActivity activity, j.i_2 dialog, long id) {
        this.activity = activity;
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        final int def = MainActivity.defaultValue;
        // The sheet dialog is closed before the ad screen opens.
        this.dialog.dismiss();

        AdScreenFragment adScreenFragment = new AdScreenFragment();
        // The id travels with the dismiss listener so the ad screen's close continues with this
        // item.
        adScreenFragment.listener = new DialogDismissListener(mainActivity, this.id, 0);
        adScreenFragment.M(mainActivity.r(), "GenerateQuestionSheet");
    }
}
