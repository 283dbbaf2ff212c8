/*
 * Confirms the import dialog by checking which of two layouts is visible, the same pair
 * ToggleGroupListener switches between. The category id comes from a typed new name or from
 * selectedId[0]. The listener then dismisses the dialog, turns loading on and queues an
 * ImportRunnable for the file on the backup manager's executor. Invalid input keeps the dialog
 * open and shows an error or a toast.
 */
package app.listeners;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.Activity.MainActivity;

import java.util.Objects;

import backup.BackupManager;
import app.quiz.callbacks.ImportRunnable;
import databinding.DialogBinding;
import toast.ToastHelper;

public final class SaveClickListener implements View.OnClickListener {

	public final MainActivity activity;
	public final androidx.appcompat.app.AlertDialog dialog;
	public final DialogBinding binding;
	public final Uri fileUri;
	/**
	 * One-element array filled by the category picker; 0 means nothing has been picked.
	 */
	public final long[] selectedId;

	public SaveClickListener(MainActivity activity, DialogBinding binding, androidx.appcompat.app.AlertDialog dialog, Uri fileUri, long[] selectedId) {
		this.activity = activity;
		this.dialog = dialog;
		this.binding = binding;
		this.fileUri = fileUri;
		this.selectedId = selectedId;
	}

	@Override
	public final void onClick(View view) {
		MainActivity host = activity;
		final DialogBinding views = binding;
		String name;
		TextInputEditText field = ((TextInputEditText) views.nameInput);
		Editable text = field.getText();
		// A field without an Editable makes this throw NullPointerException before any check runs.
		Objects.requireNonNull(text);
		name = text.toString().trim();
		androidx.appcompat.app.AlertDialog alert = dialog;
		final Uri file = fileUri;
		// The name layout is checked first, so if both layouts were visible the typed name would
		// win.
		if (((TextInputLayout) views.nameLayout).getVisibility() == View.VISIBLE) {
			if (name.isEmpty()) {
				field.setError("Enter category name");
			} else {
				// getCategoryId maps the trimmed name to the id the import is filed under, e.g. "
				// Maths " is looked up as "Maths".
				long id = host.getCategoryId(name);
				InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					// The keyboard is hidden while the field is still attached, since the window
					// token is taken from it before the dialog is dismissed.
					imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
				}
				alert.dismiss();
				BackupManager loader = host.dataLoader;
				loader.setLoading(true);
				ImportRunnable runnable = new ImportRunnable(loader, file, id, 1);
				loader.executor.execute(runnable);
			}
		} else if (((TextInputLayout) views.categoryLayout).getVisibility() == View.VISIBLE) {
			// Only 0 is refused; any other stored id, including a negative one, is imported into.
			if (selectedId[0] == 0) {
				ToastHelper.makeCustom(Toast.LENGTH_SHORT, host, "Please select a category!").show();
			} else {
				alert.dismiss();
				BackupManager loader = host.dataLoader;
				long id = selectedId[0];
				loader.setLoading(true);
				ImportRunnable runnable = new ImportRunnable(loader, file, id, 1);
				loader.executor.execute(runnable);
			}
		} else {
			// When neither layout is visible, only a toast appears and the dialog stays open.
			ToastHelper.makeText(host, "Something went wrong!", Toast.LENGTH_LONG).show();
		}
	}
}
