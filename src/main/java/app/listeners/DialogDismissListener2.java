package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;

/**
 * Closes a dialog; kind 2 cancels rather than dismisses, so a cancel listener fires as well.
 */
public final class DialogDismissListener2 implements View.OnClickListener {

	public final int kind;
	public final AlertDialog dialog;

	public DialogDismissListener2(AlertDialog dialog, int kind) {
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
		int value = MainActivity.defaultValue;
		dialog.dismiss();
	}

	private void tabLayoutDialogDismiss() {
		int value = MainActivity.defaultValue;
		dialog.dismiss();
	}

	private void scannerBackButtonDialogDismiss() {
		int value = ScanEditActivity.NO_FLAG;
		dialog.cancel();
	}

	private void quitQuizDialogDismiss() {
		int value = QuizActivity.initialState;
		dialog.dismiss();
	}

}
