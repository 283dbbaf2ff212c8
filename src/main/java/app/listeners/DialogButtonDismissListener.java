/*
 * Closes a dialog when one of its buttons is pressed. Every kind dismisses it except kind 8, which
 * cancels it instead.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogButtonDismissListener implements DialogInterface.OnClickListener {
    /**
     * Identifies the dialog that created the listener; with the branches below, only the value 8
     * changes the behaviour.
     */
    public final int kind;

    public DialogButtonDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kinds 0 to 7 and 9 to 23 each have their own case but all dismiss. The default branch
        // also dismisses for any other value, including negative ones, so a new kind needs a new
        // case only if it must behave differently.
        switch (kind) {
            case 0 : {
                dialogInterface.dismiss();
                return;
            }

            case 1 : {
                dialogInterface.dismiss();
                return;
            }

            case 2 : {
                dialogInterface.dismiss();
                return;
            }

            case 3 : {
                dialogInterface.dismiss();
                return;
            }

            case 4 : {
                dialogInterface.dismiss();
                return;
            }

            case 5 : {
                dialogInterface.dismiss();
                return;
            }

            case 6 : {
                dialogInterface.dismiss();
                return;
            }

            case 7 : {
                dialogInterface.dismiss();
                return;
            }

            // cancel first notifies the dialog's OnCancelListener, if one is set, and then
            // dismisses the dialog. A screen that reacts to cancellation therefore only sees it
            // for this kind; every other kind closes silently.
            case 8 : {
                dialogInterface.cancel();
                return;
            }

            case 9 : {
                dialogInterface.dismiss();
                return;
            }

            case 10 : {
                dialogInterface.dismiss();
                return;
            }

            case 11 : {
                dialogInterface.dismiss();
                return;
            }

            case 12 : {
                dialogInterface.dismiss();
                return;
            }

            case 13 : {
                dialogInterface.dismiss();
                return;
            }

            case 14 : {
                dialogInterface.dismiss();
                return;
            }

            case 15 : {
                dialogInterface.dismiss();
                return;
            }

            case 16 : {
                dialogInterface.dismiss();
                return;
            }

            case 17 : {
                dialogInterface.dismiss();
                return;
            }

            case 18 : {
                dialogInterface.dismiss();
                return;
            }

            case 19 : {
                dialogInterface.dismiss();
                return;
            }

            case 20 : {
                dialogInterface.dismiss();
                return;
            }

            case 21 : {
                dialogInterface.dismiss();
                return;
            }

            case 22 : {
                dialogInterface.dismiss();
                return;
            }

            case 23 : {
                dialogInterface.dismiss();
                return;
            }

            // Reached for values above 23 or below 0; it closes the dialog in the same way as the
            // numbered cases.
            default : {
                dialogInterface.dismiss();
            }
        }
    }
}
