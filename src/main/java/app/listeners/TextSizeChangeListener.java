package app.listeners;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import sizepicker.SizePickerBinding;
import timepicker.TimePickerBinding;

/**
 * Slider callback. Mode 0 sets the ScanEditActivity text size and any other mode sets the
 * QuestionsEditActivity duration. target and data must match the casts for that mode.
 */
public final class TextSizeChangeListener implements g3.g_2 {

    public final int mode;
    public final j.k target;
    public final Object data;

    public TextSizeChangeListener(j.k target, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public void a(float value) {
        switch (mode) {
            case 0: {
                ScanEditActivity activity = (ScanEditActivity) target;
                SizePickerBinding view = (SizePickerBinding) data;
                ((AppCompatEditText) activity.binding.editText).setTextSize(value);
                ((TextView) view.sizeText).setText(String.valueOf((int) value));
                // The fraction is dropped here: 14.7 is shown and stored as 14, while the edit
                // text gets 14.7.
                activity.textSize = (int) value;
                break;
            }
            default: {
                QuestionsEditActivity activity = (QuestionsEditActivity) target;
                TimePickerBinding view = (TimePickerBinding) data;
                long minutes = (int) value;
                ((MaterialTextView) view.timeText).setText(AppUtils.formatMinutes(minutes));
                ((TextView) activity.binding.durationText).setText(AppUtils.formatMinutes(minutes));
                // The whole-number value is stored, for example 30.0 becomes 30, the same minutes
                // that formatMinutes showed.
                activity.pendingIndex = (int) value;
                break;
            }
        }
    }
}
