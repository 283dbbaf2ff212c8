/*
 * Reacts to slider moves on two screens, with mode deciding how target and data are cast. Mode 0
 * resizes the scan editor text, and any other mode sets a quiz duration in minutes. Each branch
 * mirrors the value into its label and stores it on the activity; ScanEditOptionsClickListener
 * later writes textSize to preferences.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.slider.Slider;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import holder.SizeLabelHolder;
import timepicker.TimePickerBinding;

public final class TextSizeChangeListener implements Slider.OnChangeListener {

    public final int mode;
    public final AppCompatActivity target;
    public final Object data;

    public TextSizeChangeListener(AppCompatActivity target, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (mode) {
            case 0: {
                // The casts throw ClassCastException if mode does not match the objects passed in.
                ScanEditActivity activity = (ScanEditActivity) target;
                SizeLabelHolder view = (SizeLabelHolder) data;
                activity.viewBinding.editText.setTextSize(value);
                // The float is truncated for the label and field, so 14.7 shows and stores as 14
                // while the text itself takes 14.7.
                view.label.setText(String.valueOf((int) value));
                activity.textSize = (int) value;
                break;
            }
            default: {
                QuestionsEditActivity activity = (QuestionsEditActivity) target;
                TimePickerBinding view = (TimePickerBinding) data;
                // The value is truncated to int and then widened to long for formatMinutes, so
                // 30.9 becomes 30 minutes.
                long minutes = (int) value;
                view.timeText.setText(AppUtils.formatMinutes(minutes));
                activity.binding.durationText.setText(AppUtils.formatMinutes(minutes));
                activity.pendingMinutes = (int) value;
                break;
            }
        }
    }
}
