/*
 * Inflates the settings layout and looks up each view once into a final field, so the settings
 * screen reads its switches, sliders, labels and language input through this object instead of
 * repeated lookups. The only way to get one is inflate, which always builds a fresh view tree,
 * since the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.quiz.creator.question.testmaker.R;

/** View binding of the settings screen (layout activity_setting). */
public final class ActivitySettingBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final MaterialSwitch reminderSwitch;
    public final LinearLayout reminderLayout;
    public final TextView alarmTimeText;
    public final MaterialSwitch negativeSwitch;
    public final TextView correctMarkText;
    public final Slider correctMarkSlider;
    public final TextView incorrectMarkText;
    public final Slider incorrectMarkSlider;
    public final MaterialSwitch randomSwitch;
    public final MaterialSwitch vibratorSwitch;
    public final TextView vibratorText;
    public final MaterialSwitch soundSwitch;
    public final TextView soundText;
    public final MaterialSwitch nightModeSwitch;
    public final MaterialSwitch showAnswerSwitch;
    public final MaterialSwitch autoNextSwitch;
    public final TextView timerText;
    public final Slider timerSlider;
    public final MaterialAutoCompleteTextView languageInput;

    /**
     * The root is cast to LinearLayout, so the layout's top element must be one or inflating
     * throws ClassCastException; any id the layout lacks leaves its field null.
     */
    private ActivitySettingBinding(View root) {
        this.root = (LinearLayout) root;
        toolbar = root.findViewById(R.id.setting_toolbar);
        reminderSwitch = root.findViewById(R.id.reminder_switch);
        reminderLayout = root.findViewById(R.id.reminder_layout);
        alarmTimeText = root.findViewById(R.id.alarm_time_text);
        negativeSwitch = root.findViewById(R.id.negative_switch);
        correctMarkText = root.findViewById(R.id.correct_mark_text);
        correctMarkSlider = root.findViewById(R.id.correct_mark_slider);
        incorrectMarkText = root.findViewById(R.id.incorrect_mark_text);
        incorrectMarkSlider = root.findViewById(R.id.incorrect_mark_slider);
        randomSwitch = root.findViewById(R.id.random_switch);
        vibratorSwitch = root.findViewById(R.id.vibrator_switch);
        vibratorText = root.findViewById(R.id.vibrator_text);
        soundSwitch = root.findViewById(R.id.sound_switch);
        soundText = root.findViewById(R.id.sound_text);
        // nightModeSwitch is looked up by the id option_switch, so the field and the id carry
        // different names; keep them in step if either is renamed.
        nightModeSwitch = root.findViewById(R.id.option_switch);
        showAnswerSwitch = root.findViewById(R.id.show_answer_switch);
        autoNextSwitch = root.findViewById(R.id.auto_next_switch);
        timerText = root.findViewById(R.id.timer_text);
        timerSlider = root.findViewById(R.id.timer_slider);
        languageInput = root.findViewById(R.id.language_input);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned root is detached and the
        // caller attaches it.
        return new ActivitySettingBinding(inflater.inflate(R.layout.activity_setting, null, false));
    }
}
