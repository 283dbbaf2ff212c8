/*
 * Handles a dialog button, with mode picking the action. Mode 0 dismisses the dialog and asks
 * QuizActivity to show its new-folder dialog, and mode 1 does the same for TapToAnsActivity. Any
 * other mode opens the system app-details settings screen for this package without dismissing the
 * dialog.
 */
package app.quiz.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;

public final class QuizDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Must be the activity type that the chosen mode casts to, or the cast fails.
     */
    public final Context context;

    public QuizDialogListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        switch (mode) {

            case 0:
                QuizActivity quizActivity = (QuizActivity) context;
                dialog.dismiss();
                quizActivity.showNewFolderDialog();
                return;
            case 1:
                TapToAnsActivity tapToAnsActivity = (TapToAnsActivity) context;
                dialog.dismiss();
                tapToAnsActivity.showNewFolderDialog();
                return;
            default:
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built from the context's package name points the settings screen
                // at this app.
                Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(fromParts);
                context.startActivity(intent);
        }
    }
}
