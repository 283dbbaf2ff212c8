/*
 * Handles two buttons of a dialog shown by QuizActivity. Mode 0 gives optional haptic feedback,
 * sets the next preference to false and cancels the dialog. Any other mode closes the dialog at
 * once when a network is available. While offline, it closes the dialog only on the first two
 * presses, counting them in the activity's offlineCloseCount.
 */
package app.quiz.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import androidx.appcompat.app.AlertDialog;

public final class QuizButtonListener implements View.OnClickListener {

    public final int mode;
    public final QuizActivity activity;
    public final AlertDialog dialog;

    public QuizButtonListener(QuizActivity quizActivity, AlertDialog sheetDialog, int mode) {
        this.mode = mode;
        this.activity = quizActivity;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        QuizActivity activity = this.activity;
        switch (mode) {

            case 0:
                if (activity.preferences.isVibrator()) {
                    Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                    // A 15 ms one-shot vibration at the device default strength.
                    vibrator.vibrate(VibrationEffect.createOneShot(15L, VibrationEffect.DEFAULT_AMPLITUDE));
                }

                SharedPreferences prefs = AppPreferences.getPreferences(activity);
                prefs.edit().putBoolean("next", false).apply();
                // cancel rather than dismiss, so any cancel listener set on the dialog also runs
                // before it closes.
                dialog.cancel();
                return;

            default:
                if (AppUtils.isNetworkAvailable(activity)) {
                    dialog.dismiss();
                    return;
                } else {
                    // The count lives on the activity, so it carries over between dialog
                    // instances. It goes up even on presses that do not dismiss.
                    int attempts = activity.offlineCloseCount + 1;
                    activity.offlineCloseCount = attempts;
                    // Offline presses one and two (counts 1 and 2) dismiss. From the third press
                    // on (count 3, 4, ...), the dialog stays open.
                    if (attempts < 3) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
        }
    }
}
