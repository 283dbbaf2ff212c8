package app.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;

import W1.E_2;
import M0.j_2;

/**
 * kind selects the owner: MainActivity, ScanEditActivity, FavoriteActivity, or a Chip for any
 * other value.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback view;

    public CheckChangeListener(KeyEvent.Callback view, int mode) {
        this.kind = mode;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.view;
                activity.preferences.setRandomQuestions(isChecked);
                return;
            case 1:
                ScanEditActivity scanEditActivity = (ScanEditActivity) this.view;
                // The flag is stored before processInputAsync runs, which also receives the new
                // state.
                scanEditActivity.hasChanges = isChecked;
                scanEditActivity.processInputAsync(scanEditActivity.pendingText, isChecked);
                return;
            case 2:
                FavoriteActivity favoritesActivity = (FavoriteActivity) this.view;
                favoritesActivity.prefsHelper.setRandomQuestions(isChecked);
                return;
            default:
                // The group is updated first, and d() runs only when a or e reports a change; the
                // chip's own listener fires afterwards.
                Chip chip = (Chip) this.view;
                j_2 listener = (j_2) chip.u;
                if (listener != null) {
                    boolean changed = false;
                    E_2 group = (E_2) listener.p;
                    if (isChecked) {
                        if (group.a(chip)) {
                            changed = true;
                        }
                    } else if (group.e(chip, group.q)) {
                        changed = true;
                    }
                    if (changed) {
                        group.d();
                    }
                }
                // The chip's listener is invoked even when no group listener is attached.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.t;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
