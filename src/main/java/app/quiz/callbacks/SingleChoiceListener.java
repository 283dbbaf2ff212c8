/*
 * Handles taps on single-choice list items, for QuizActivity in mode 0 and TapToAnsActivity
 * otherwise. Each tap stores the Long at the tapped position of options into the shared
 * AtomicReference, for other code to read. When hasSelection is true, the positive button is
 * relabelled. It shows the deselect string when the tapped row equals selectedIndex, and
 * add_to_folder on any other row.
 */
package app.quiz.callbacks;

import android.content.DialogInterface;

import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleChoiceListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final AppCompatActivity activity;
    public final boolean hasSelection;
    public final int selectedIndex;
    /**
     * Shared with the code that built the dialog. It always holds the id from the most recent tap.
     */
    public final AtomicReference selection;
    /**
     * Holds Long ids in the same order as the dialog's items, so a tapped position maps straight
     * to an id. A position outside the list throws.
     */
    public final LinkedList options;

    public SingleChoiceListener(
            AppCompatActivity host,
            boolean hasSelection,
            int selectedIndex,
            AtomicReference selectedId,
            LinkedList options,
            int mode) {

        this.mode = mode;
        this.activity = host;
        this.hasSelection = hasSelection;
        this.selectedIndex = selectedIndex;
        this.selection = selectedId;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AtomicReference selection = this.selection;
        LinkedList options = this.options;
        int index = this.selectedIndex;
        AppCompatActivity host = this.activity;
        boolean hasPreviousSelection = this.hasSelection;
        switch (mode) {

            case 0:
                QuizActivity activity = (QuizActivity) host;
                if (hasPreviousSelection) {
                    // For example, with selectedIndex 2, tapping row 2 shows deselect and tapping
                    // row 0 shows add to folder.
                    if (index == which) {
                        activity.folderDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.deselect);
                    } else {
                        activity.folderDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.add_to_folder);
                    }
                } else {
                }
                // Stored on every tap, whether or not hasSelection is set.
                selection.set((Long) options.get(which));
                return;

            default:
                TapToAnsActivity tapToAnsActivity = (TapToAnsActivity) host;
                if (hasPreviousSelection) {
                    if (index == which) {
                        tapToAnsActivity.sheetDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.deselect);
                    } else {
                        tapToAnsActivity.sheetDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.add_to_folder);
                    }
                }
                // Same as mode 0, but the relabelled button belongs to TapToAnsActivity's
                // sheetDialog.
                selection.set((Long) options.get(which));
        }
    }
}
