package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import com.google.android.material.slider.Slider;

import databinding.DialogBinding;

/**
 * Both kinds render the slider value as minutes; kind only changes which activity's defaultValue
 * is read.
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
                int defaultValue = MainActivity.defaultValue;

                ((MaterialTextView) binding.timeText)
                        .setText(AppUtils.formatMinutes((long) value));
                break;

            default:
                int favoriteDefault = FavoriteActivity.DEFAULT_ID;

                ((MaterialTextView) binding.timeText)
                        .setText(AppUtils.formatMinutes((long) value));
        }
    }
}
