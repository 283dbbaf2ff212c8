/*
 * Closes the BottomSheetDialog it was built with whenever the clicked view fires.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dismisses its dialog when clicked.
 */
public final class DialogDismissListener implements View.OnClickListener {

    /**
     * The sheet is fixed at construction and is the only thing a click acts on.
     */
    public final BottomSheetDialog dialog;

    /**
     * Every kind only dismisses the dialog; kind changes nothing.
     */
    public final int kind;

    /**
     * Any int is accepted for kind; values outside 0 to 11 reach the default branch, which behaves
     * identically.
     */
    public DialogDismissListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The field is copied to a local once and used by whichever branch runs.
        BottomSheetDialog dialog = this.dialog;

        // The dismissal is the same in every branch, including unknown kinds, which fall to
        // default.
        switch (kind) {

            case 0: {
                dialog.dismiss();
                return;
            }

            case 1: {
                dialog.dismiss();
                return;
            }

            case 2: {
                dialog.dismiss();
                return;
            }

            case 3: {
                dialog.dismiss();
                return;
            }

            case 4: {
                dialog.dismiss();
                return;
            }

            case 5: {
                dialog.dismiss();
                return;
            }

            case 6: {
                dialog.dismiss();
                return;
            }

            case 7: {
                dialog.dismiss();
                return;
            }

            case 8: {
                dialog.dismiss();
                return;
            }

            case 9: {
                dialog.dismiss();
                return;
            }

            case 10: {
                dialog.dismiss();
                return;
            }

            case 11: {
                dialog.dismiss();
                return;
            }

            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
