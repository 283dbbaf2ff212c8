/*
 * Keeps a dialog switch in FavoriteActivity behind premium. For a non-premium user, it turns the
 * switch back off and shows an Only Premium toast. For a premium user, it stores the new state
 * with AppPreferences.setOption and shows a confirmation toast only when the switch is turned on.
 */
package app.quiz.callbacks;

import android.widget.CompoundButton;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;

import databinding.DialogBinding;
import toast.ToastHelper;

public final class PremiumSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final FavoriteActivity activity;

    public final DialogBinding binding;

    public PremiumSwitchListener(FavoriteActivity activity, DialogBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FavoriteActivity favoriteActivity = this.activity;
        if (!favoriteActivity.prefsHelper.isPremium()) {
            ((MaterialSwitch) this.binding.optionSwitch).setChecked(false);
            ToastHelper.makeTyped(0, favoriteActivity, "Only Premium").show();
        } else {
            AppPreferences.setOption(favoriteActivity, isChecked);
            if (isChecked) {
                ToastHelper.makeStatus(favoriteActivity, 1).show();
            }
        }
    }
}
