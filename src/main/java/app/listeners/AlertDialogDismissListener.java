/*
 * Closes the given AlertDialog from a button click, with kind choosing how. Kind 2 calls cancel(),
 * so any cancel listener on that dialog runs before it is dismissed. Kinds 0 and 1, and every
 * other value, call dismiss().
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogDismissListener implements View.OnClickListener {

	public final int kind;
	public final AlertDialog dialog;

	public AlertDialogDismissListener(AlertDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				importDialogDismiss();
                break;
			case 1:
				dailyDialogDismiss();
                break;
			case 2:
				categoryPickerCancel();
                break;
            default:
				quitQuizDialogDismiss();
                break;
		}
	}

	private void importDialogDismiss() {
		dialog.dismiss();
	}

	private void dailyDialogDismiss() {
		dialog.dismiss();
	}

	private void categoryPickerCancel() {
		dialog.cancel();
	}

	private void quitQuizDialogDismiss() {
		dialog.dismiss();
	}

}
