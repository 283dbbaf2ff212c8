/*
 * Drives the countdown on either test screen: kind 0 casts the host to QuizActivity and any other
 * kind to TapToAnsActivity, so the host must match the kind or every callback throws
 * ClassCastException. Each tick writes the remaining milliseconds back onto the activity and shows
 * them, formatted, in tvTimer. On finish the label is forced to zeros and the activity's
 * showAdThenExit(false, false) runs.
 */
package app.quiz.callbacks;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

public final class ActivityCountDownTimer extends CountDownTimer {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityCountDownTimer(AppCompatActivity host, long millisInFuture, int kind) {
        // The 1000 ms interval gives one onTick per second until millisInFuture is used up.
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.activity = host;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                // The last tick can fire above zero, so the label is set to zeros here rather than
                // left at the last tick's value.
                QuizActivity quizActivity = (QuizActivity) this.activity;
                ((TextView) quizActivity.binding.tvTimer).setText("00:00:00");
                quizActivity.countDownTimer.cancel();
                quizActivity.showAdThenExit(false, false);
                break;
            default:
                TapToAnsActivity tapToAnsActivity = (TapToAnsActivity) this.activity;
                tapToAnsActivity.binding.tvTimer.setText("00:00:00");
                tapToAnsActivity.showAdThenExit(false, false);
                break;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0:
                QuizActivity quizActivity = (QuizActivity) this.activity;
                // The remaining time is stored on the activity so that its own code can read it
                // outside this timer.
                quizActivity.millisLeft = millisUntilFinished;
                String formatted = AppUtils.formatElapsed(millisUntilFinished);
                ((TextView) quizActivity.binding.tvTimer).setText(formatted);
                // timer turns red in the last minute
                if (millisUntilFinished <= 62000) {
                    ((TextView) quizActivity.binding.tvTimer).setTextColor(Color.RED);
                    break;
                }
                break;
            default:
                TapToAnsActivity tapToAnsActivity = (TapToAnsActivity) this.activity;
                tapToAnsActivity.startTime = millisUntilFinished;
                String formattedTime = AppUtils.formatElapsed(millisUntilFinished);
                tapToAnsActivity.binding.tvTimer.setText(formattedTime);
                // This uses the same 62,000 ms threshold as the quiz branch, so a tick with 61,000
                // ms left turns the text red; nothing in this class sets the colour back.
                if (millisUntilFinished <= 62000) {
                    tapToAnsActivity.binding.tvTimer.setTextColor(Color.RED);
                    break;
                }
                break;
        }
    }
}
