/*
 * Holds the quiz-time dialog's root, time label and slider exactly as the caller passes them; it
 * looks up no views itself.
 */
package timepicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/** The views of the quiz-time dialog (activity_dialog_quiz_time_choser_list). */
public final class TimePickerBinding {
    public final ConstraintLayout root;
    public final MaterialTextView timeText;
    public final Slider slider;

    public TimePickerBinding(ConstraintLayout root, MaterialTextView timeText, Slider slider) {
        this.root = root;
        this.timeText = timeText;
        this.slider = slider;
    }
}
