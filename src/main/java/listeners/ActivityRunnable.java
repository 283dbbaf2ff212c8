/*
 * Runs one of two editor tasks on the UI thread, chosen by kind. Kind 0 opens a bottom sheet
 * listing the activity's emoticons with a close button. Any other kind shows a dialog about making
 * questions from text, whose second button hands off to a DialogClickListener of kind 2. Nothing
 * runs once the activity is finishing or destroyed.
 */
package listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;

import adapters.EmoticonAdapter;
import binding.EmoticonDialogBinding;

/** Editor tasks on the UI thread: 0 the quick emoticon sheet, 1 the first-run info dialog. */
public final class ActivityRunnable implements Runnable {
    public final ScanEditActivity activity;
    public final int kind;

    public ActivityRunnable(ScanEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The task may run after the activity has started closing, and showing a dialog then fails
        // with a window error.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Only 0 selects the sheet; every other kind shows the info dialog.
        if (kind == 0) {
            EmoticonDialogBinding emoticonBinding = EmoticonDialogBinding.inflate(activity.getLayoutInflater());
            BottomSheetDialog dialog = new BottomSheetDialog(activity);
            // The adapter gets the activity's emoticon list and the activity itself.
            emoticonBinding.emoticonList.setAdapter(new EmoticonAdapter(activity.emoticons, activity));
            dialog.setContentView(emoticonBinding.getRoot());
            // The close button dismisses the sheet it was built with.
            emoticonBinding.closeButton.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } else {
            new MaterialAlertDialogBuilder(activity)
                    .setTitle("Make questions from text")
                    .setMessage("Paste or type the text: the question, then each of its options, each on its own line. "
                            + "Choose Make questions, pick the number of options, check the preview and create the set.")
                    .setPositiveButton("OK", null)
                    .setNegativeButton("Don't show again", new DialogClickListener(activity, 2))
                    .show();
        }
    }
}
