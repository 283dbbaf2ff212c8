/*
 * Answers a tap on one of the text editor's dialogs by branching on the kind fixed at
 * construction. The dialog's own which argument is never read, so each listener instance serves
 * one button.
 */
package listeners;

import android.content.DialogInterface;

import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;

/** Buttons of the editor's dialogs: 0 save changes and leave, 1 leave unsaved, 2 hide the first-run info for good. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ScanEditActivity activity;
    public final int kind;

    public DialogClickListener(ScanEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ScanEditActivity.saveAndExit(activity, dialog);
                break;
            case 1:
                ScanEditActivity.exitWithoutSaving(activity, dialog);
                break;
            // Any kind other than 0 or 1 lands here, not only 2. apply() writes info_dialog in the
            // background, and this branch dismisses the dialog itself, while the other two hand it
            // to ScanEditActivity.
            default:
                AppPreferences.getPreferences(activity).edit().putBoolean("info_dialog", false).apply();
                dialog.dismiss();
                break;
        }
    }
}
