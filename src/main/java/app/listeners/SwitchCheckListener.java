/*
 * Checked-change listener with two roles chosen by kind. Kind 0 gates a dialog option switch on
 * premium status and saves it only for premium users. Every other kind keeps an All chip exclusive
 * inside a dialog's category chip group. The three object fields are cast differently in each
 * role.
 */
package app.listeners;

import android.app.Activity;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;

import databinding.DialogBinding;
import app.quiz.GenerateFromAllDialog;
import toast.ToastHelper;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * A MainActivity for kind 0, or a GenerateFromAllDialog otherwise.
     */
    public final Object owner;
    /**
     * The Activity used for preferences and toasts for kind 0, or the chip's folder label
     * otherwise.
     */
    public final Object activity;
    /**
     * The dialog binding for kind 0, or the chip itself otherwise.
     */
    public final Object holder;

    public SwitchCheckListener(Object owner, Object activity, Object holder, int mode) {
        this.kind = mode;
        this.owner = owner;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        switch (this.kind) {

            case 0:
                MainActivity context = (MainActivity) this.owner;
                boolean isPremium = context.preferences.isPremium();
                Activity activityCtx = (Activity) this.activity;
                // Non-premium users have the switch forced back off, so the option is never saved
                // for them; the switch-off that this causes shows no second toast.
                if (isPremium) {
                    AppPreferences.setOption(activityCtx, isChecked);
                    if (isChecked) {
                        ToastHelper.makeToast(activityCtx, 0).show();
                    }
                } else if (isChecked) {
                    ((MaterialSwitch) ((DialogBinding) this.holder).optionSwitch).setChecked(false);
                    ToastHelper.makeMessageToast(0, activityCtx, "Only Premium").show();
                }
                break;

            default:
                GenerateFromAllDialog dialog = (GenerateFromAllDialog) this.owner;
                dialog.getClass();
                String folder = (String) this.activity;
                Chip chipCompound = (Chip) this.holder;
                // The label is compared ignoring case. Checking All unchecks every other chip,
                // whose own listeners then see false and change nothing.
                if (folder.equalsIgnoreCase("All") && isChecked) {
                    for (int i = 0; i < dialog.categoryGroup.getChildCount(); i++) {
                        Chip child = (Chip) dialog.categoryGroup.getChildAt(i);
                        // The chip that fired is skipped so it stays checked.
                        if (child != chipCompound) {
                            child.setChecked(false);
                        }
                    }
                } else {
                    // Unchecking a chip changes nothing. Checking any chip other than All clears
                    // the group's first child, which this code treats as the All chip.
                    if (isChecked) {
                        Chip allChip = (Chip) dialog.categoryGroup.getChildAt(0);
                        // getChildAt returns null for an empty group, so this check avoids calling
                        // setChecked on nothing.
                        if (allChip != null) {
                            allChip.setChecked(false);
                        }
                    }
                }
                break;
        }
    }
}
