package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Closes a dialog; kind 2 cancels rather than dismisses, so a cancel listener fires as well.
 */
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
				settingsDialogDismiss();
                break;
			case 1:
				tabLayoutDialogDismiss();
                break;
			case 2:
				scannerBackButtonDialogDismiss();
                break;
            default:
				quitQuizDialogDismiss();
                break;
		}
	}

	private void settingsDialogDismiss() {
		dialog.dismiss();
	}

	private void tabLayoutDialogDismiss() {
		dialog.dismiss();
	}

	private void scannerBackButtonDialogDismiss() {
		dialog.cancel();
	}

	private void quitQuizDialogDismiss() {
		dialog.dismiss();
	}

}
