package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import binding.DialogBinding;
import widget.ValueChangeListener;

/**
 * Both kinds render the slider value as minutes; kind only changes which activity's defaultValue
 * is read.
 */
public final class SliderTextUpdater implements ValueChangeListener {
    public final int kind;
    public final DialogBinding binding;

    public SliderTextUpdater(DialogBinding binding, int mode) {
        this.kind = mode;
        this.binding = binding;
    }

    @Override
    public final void onValueChanged(float value) {

        DialogBinding binding = this.binding;

        switch (this.kind) {

            case 0:
                int defaultValue = MainActivity.defaultValue;

                ((MaterialTextView) binding.timeText)
                        .setText(AppUtils.formatMinutes((long) value));
                break;

            default:
                int favoriteDefault = FavoriteActivity.defaultValue;

                ((MaterialTextView) binding.timeText)
                        .setText(AppUtils.formatMinutes((long) value));
        }
    }
}
