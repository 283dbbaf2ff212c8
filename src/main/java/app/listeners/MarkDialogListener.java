/*
 * Saves a mark value typed in a settings dialog. The text must parse as a float from 0.1 to 10.0.
 * When key is exactly "Correct Mark" it is stored as "CorrectPoint", and any other key stores it
 * as "InCorrectPoint"; the matching label is updated too. Empty, non-numeric or out-of-range input
 * only shows a toast.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.quiz.creator.question.testmaker.Activity.SettingActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;

import toast.ToastHelper;

public final class MarkDialogListener implements DialogInterface.OnClickListener {

	public final SettingActivity activity;
	public final Context context;
	public final String key;
	public final EditText input;

	public MarkDialogListener(SettingActivity activity, Context context, String key, EditText input) {
		this.activity = activity;
		this.context = context;
		this.key = key;
		this.input = input;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		String key = this.key;
		SettingActivity host = activity;
		String input = this.input.getText().toString();
		if (TextUtils.isEmpty(input)) {
			ToastHelper.makeText(context, "Please enter a value.", Toast.LENGTH_LONG).show();
		} else {
			try {
				float mark = Float.parseFloat(input);
				// Both bounds are inclusive: "0.1" and "10" pass, while "0.05" or "10.5" are
				// rejected; e.g. "2.5" is saved and shown as "Correct Mark: 2.5".
				if (mark < 0.1 || mark > 10.0) {
					ToastHelper.makeText(context, "Please enter a value between 0.10 and 10.0", Toast.LENGTH_LONG).show();
				} else {
					if (key.equals("Correct Mark")) {
						AppPreferences.getPreferences(context).edit().putFloat("CorrectPoint", mark).apply();
						host.binding.correctMarkText.setText("Correct Mark: " + mark);
					} else {
						AppPreferences.getPreferences(context).edit()
								.putFloat("InCorrectPoint", mark).apply();
						host.binding.incorrectMarkText.setText("InCorrect Mark: " + mark);
					}
					// Mark settings are enabled after every successful save, whichever key was
					// written.
					host.setMarksEnabled(true);
				}
			} catch (NumberFormatException e) {
				ToastHelper.makeText(context, "Please enter a valid number.", Toast.LENGTH_LONG).show();
			}
		}
	}

}
