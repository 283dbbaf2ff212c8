package app.compat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What a dialog builder shows, set field by field by the callers (read through
 * {@code AlertDialogBuilder.params}) and applied when the dialog is created. Stands for appcompat's
 * AlertController.AlertParams, which is not public.
 */
public final class AlertParams {
    public final Context context;
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * Dialogs can be cancelled unless a caller clears this.
     */
    public boolean cancelable = true;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public CharSequence[] items;
    /**
     * -1 means no entry of a single-choice list starts checked.
     */
    public int checkedItem = -1;
    public boolean isSingleChoice;
    public DialogInterface.OnClickListener onClickListener;
    public boolean[] checkedItems;
    public boolean isMultiChoice;
    public DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
