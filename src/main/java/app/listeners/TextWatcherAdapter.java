/*
 * Watches text changes for one of two owners, chosen by kind. For kind 0 the owner is a
 * ScanEditActivity: after every edit, the text is stored on it and handed to its async processing.
 * For other kinds the owner is a TextInputLayout whose error message follows the length of the
 * text on every change.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;

/** Text watcher whose behaviour is selected by {@code kind}: 0 tracks the scan editor text, others validate a topic field. */
public final class TextWatcherAdapter implements TextWatcher {

	public final int kind;
	/**
	 * The owner must be a ScanEditActivity for kind 0 and a TextInputLayout otherwise, or the
	 * casts throw.
	 */
	public final KeyEvent.Callback owner;

	public TextWatcherAdapter(KeyEvent.Callback owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		switch (kind) {

			case 0: {
				return;
			}

			default: {
				return;
			}
		}
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		switch (kind) {

			case 0: {
				return;
			}

			default: {
				int length = s.length();
				TextInputLayout view = (TextInputLayout) owner;
				// Empty text or "A" shows the error; "AB" or anything longer clears it.
				if (length < 2) {
					view.setError("Enter any subject or topic.");
				} else {
					// Passing null removes any error message shown so far.
					view.setError(null);
				}
				return;
			}
		}
	}

	@Override
	public final void afterTextChanged(Editable s) {
		switch (kind) {

			case 0: {
				// Stores the text on the activity first, so processInputAsync reads the new value.
				if (s != null) {
					String text = s.toString();
					ScanEditActivity activity = (ScanEditActivity) owner;
					activity.pendingText = text;
					// The activity's current hasChanges flag is passed along unchanged.
					activity.processInputAsync(activity.pendingText, activity.hasChanges);
				}
				return;
			}

			default: {
				return;
			}
		}
	}

	private void handleBeforeText(int start, int count, int after, CharSequence s) {}

	private void handleOnText(int start, int count, int after, CharSequence s) {}

	private void handleAfterText(Editable editable) {}

	private void handleTextChange(int start, int count, int after, CharSequence s) {}
}
