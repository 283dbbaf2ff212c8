/*
 * Checked-change listener whose kind picks which activity the host is cast to and what the new
 * checked state updates. It updates a random-questions preference in the main or favorites screen,
 * or marks changes and reprocesses pending text in the scan edit screen.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;


public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which every Activity implements, so one field can hold any of
     * the three hosts.
     */
    public final KeyEvent.Callback host;

    /**
     * Note the argument order: host comes first and mode second.
     */
    public CheckChangeListener(KeyEvent.Callback host, int mode) {
        this.kind = mode;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.host;
                activity.preferences.setRandomQuestions(isChecked);
                return;
            case 1:
                ScanEditActivity scanEditActivity = (ScanEditActivity) this.host;
                // The flag is stored before reprocessing, so processInputAsync is called with the
                // state already recorded.
                scanEditActivity.hasChanges = isChecked;
                // The pending text is run again with the new checked value as its second argument.
                scanEditActivity.processInputAsync(scanEditActivity.pendingText, isChecked);
                return;
            case 2:
                FavoriteActivity favoritesActivity = (FavoriteActivity) this.host;
                favoritesActivity.prefsHelper.setRandomQuestions(isChecked);
                return;
            default:
                // Material Chip's internal relay to its group and its own listener: the real Chip
                // does this itself, so nothing is left to do here.
                return;
        }
    }
}
