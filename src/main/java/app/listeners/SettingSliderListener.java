/*
 * Copies the value of one of three settings sliders into a SettingActivity field and shows it in
 * the matching label. Kind 0 handles the timer, kind 1 the correct mark and any other kind the
 * incorrect mark.
 */
package app.listeners;

import com.quiz.creator.question.testmaker.Activity.SettingActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.google.android.material.slider.Slider;

public final class SettingSliderListener implements Slider.OnChangeListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingSliderListener(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (kind) {
            case 0 : {
                SettingActivity settingActivity = this.activity;
                // The float is truncated for selectedIndex, so 12.9 becomes 12, while the label
                // formats the value as minutes.
                settingActivity.selectedIndex = (int) value;
                settingActivity.binding.timerText.setText(AppUtils.formatMinutes((long)value));
                return;
            }

            case 1 : {
                SettingActivity settingActivity = this.activity;
                settingActivity.correctMark = value;
                // String concatenation prints the float form, so a value of 1 is shown as "Correct
                // Mark: 1.0".
                settingActivity.binding.correctMarkText.setText("Correct Mark: " + value);
                return;
            }

            default : {
                SettingActivity settingActivity = this.activity;
                // Same pattern as the correct mark, except that the label is updated before the
                // field.
                settingActivity.binding.incorrectMarkText.setText("InCorrect Mark: " + value);
                settingActivity.incorrectMark = value;
            }
        }
    }
}
