/*
 * Slider listener that writes the current value, formatted as minutes, into the dialog's time text
 * on every change. The change may come from the user or from code.
 */
package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import com.google.android.material.slider.Slider;

import databinding.DialogBinding;

/**
 * Both kinds render the slider value as minutes.
 */
public final class SliderTextUpdater implements Slider.OnChangeListener {
    public final int kind;
    public final DialogBinding binding;

    public SliderTextUpdater(DialogBinding binding, int mode) {
        this.kind = mode;
        this.binding = binding;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {

        DialogBinding binding = this.binding;

        switch (this.kind) {

            case 0:
                ((MaterialTextView) binding.timeText)
                        .setText(AppUtils.formatMinutes((long) value));
                break;

            // Any kind other than 0 produces the same text.
            default:
                ((MaterialTextView) binding.timeText)
                        .setText(AppUtils.formatMinutes((long) value));
        }
    }
}
