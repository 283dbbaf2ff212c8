/*
 * Handles clicks around starting a quiz, with mode deciding what primary, secondary and context
 * hold. Modes 0 and 1 read the timer slider from a DialogBinding, dismiss the BottomSheetDialog
 * and start the timed or tap-to-answer quiz for the entry. Other modes take a FavoriteActivity, an
 * AtomicInteger count and an AlertDialog. When the count is positive, they replace the alert with
 * a settings sheet preset from the entry and the preferences, whose start buttons get listeners
 * from app.quiz.callbacks. Otherwise they show a toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import databinding.DialogBinding;
import model.QuestionEntry;
import app.quiz.callbacks.PremiumSwitchListener;

public final class QuizLauncherListener implements View.OnClickListener {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object context;
    public final QuestionEntry entry;

    public QuizLauncherListener(Object primary, Object secondary, Object context, QuestionEntry entry, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.context = context;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        QuestionEntry entry = this.entry;
        Object context = this.context;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (mode) {
            case 0: {
                float value = ((Slider) ((DialogBinding) primary).slider).getValue();
                ((BottomSheetDialog) secondary).dismiss();
                Activity activity = (Activity) context;
                Intent intent = new Intent(activity, QuizActivity.class);
                // The quiz screen gets the entry id under ide and the slider value truncated to a
                // whole number under timer, so 12.7 becomes 12.
                intent.putExtra("ide", entry.id);
                intent.putExtra("timer", (int) value);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                float value = ((Slider) ((DialogBinding) primary).slider).getValue();
                ((BottomSheetDialog) secondary).dismiss();
                Activity activity = (Activity) context;
                Intent intent = new Intent(activity, TapToAnsActivity.class);
                intent.putExtra("ide", entry.id);
                intent.putExtra("timer", (int) value);
                activity.startActivity(intent);
                return;
            }
            default: {
                FavoriteActivity activity = (FavoriteActivity) primary;
                activity.getClass();
                // A count of zero or less shows the toast and leaves the alert open.
                if (((AtomicInteger) secondary).get() > 0) {
                    ((AlertDialog) context).dismiss();
                    float timer = entry.totalTime;
                    String title = entry.testTitle;
                    DialogBinding binding = DialogBinding.inflate(activity.getLayoutInflater());
                    BottomSheetDialog dialog = new BottomSheetDialog(activity);
                    dialog.setContentView((LinearLayout) binding.root);
                    dialog.create();
                    ((TextView) binding.title).setText(title);
                    Slider slider = (Slider) binding.slider;
                    // The slider starts at the entry's own total time, and the label shows that
                    // same time through formatMinutes, because the slider's change listener is not
                    // attached yet.
                    slider.setValue(timer);
                    String formatMinutes = AppUtils.formatMinutes(entry.totalTime);
                    ((MaterialTextView) binding.countText).setText(formatMinutes);
                    boolean isRandomQuestions = activity.prefsHelper.isRandomQuestions();
                    MaterialSwitch materialSwitch = (MaterialSwitch) binding.switchShuffle;
                    materialSwitch.setChecked(isRandomQuestions);
                    boolean isPremium = activity.prefsHelper.isPremium();
                    MaterialSwitch materialSwitch2 = (MaterialSwitch) binding.switchOption;
                    // Only premium users see the stored option preference; everyone else gets the
                    // switch unchecked, and two colour resources mark the two states.
                    if (isPremium) {
                        materialSwitch2.setTextColor(ContextCompat.getColor(activity, 2131099717));
                        materialSwitch2.setChecked(AppPreferences.getPreferences(activity).getBoolean("option", false));
                    } else {
                        materialSwitch2.setTextColor(ContextCompat.getColor(activity, 2131100643));
                        materialSwitch2.setChecked(false);
                    }
                    // Touches outside the sheet don't close it, so it has to be closed by its
                    // buttons or by back.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    // Listeners are added only after the slider and switches hold their preset
                    // values, so setting those values does not fire SliderTextUpdater or the
                    // preference listeners.
                    slider.addOnChangeListener(new SliderTextUpdater(binding, 1));
                    materialSwitch.setOnCheckedChangeListener(new CheckChangeListener(activity, 2));
                    materialSwitch2.setOnCheckedChangeListener(new PremiumSwitchListener(activity, binding));
                    ((LinearLayout) binding.startButton).setOnClickListener(new app.quiz.callbacks.QuizLauncherListener(activity, binding, dialog, entry, 0));
                    ((LinearLayout) binding.tapButton).setOnClickListener(new app.quiz.callbacks.QuizLauncherListener(activity, binding, dialog, entry, 1));
                    ((MaterialButton) binding.cancelButton).setOnClickListener(new MultiClickListener(activity, dialog, entry, 3));
                    return;
                }
                Toast.makeText(activity, "No Questions.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
