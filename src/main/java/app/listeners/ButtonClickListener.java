/*
 * One click listener shared by several screens: type picks a branch, and host is cast to the
 * object that branch expects, so a type paired with the wrong host fails with ClassCastException
 * only when clicked. The branches open the scan editor, build a folder-name dialog, forward to the
 * question editor, open a dropdown, dismiss a date picker, or clear or toggle a text field. The
 * longest path, generateQuiz, turns the generate dialog's checked chips into random questions
 * through its view model. It copies them under a new stored test and hands that test to
 * MainActivity's settings dialog.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.R;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.ScannerActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.quiz.callbacks.FavoriteNameDialogListener;
import app.compat.AlertParams;
import app.dialog.AlertDialogBuilder;
import app.quiz.GenerateFromAllDialog;
import databinding.DialogFolderBinding;
import model.CategoryItem;
import model.Question;
import model.QuestionEntry;
import toast.ToastHelper;

public final class ButtonClickListener implements View.OnClickListener {

	/**
	 * Branch selector for onClick; values from 8 up, and negatives, fall through to the password
	 * toggle.
	 */
	public final int type;
	/**
	 * Untyped target whose class must match type, e.g. ScannerActivity for 0,
	 * GenerateFromAllDialog for 3 and TextInputLayout for 6, 7 and the default.
	 */
	public final Object host;

	public ButtonClickListener(int type, Object host) {
		this.type = type;
		this.host = host;
	}
	
	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				goToScanEdit(((ScannerActivity) host));
				break;
			case 1:
				goToCreateFolder(((FavoriteActivity) host));
				break;
			case 2:
				((QuestionsEditActivity) host).add_question(view);
				break;
			case 3:
				generateQuiz(((GenerateFromAllDialog) host));
				break;
			case 4:
				((MaterialAutoCompleteTextView) host).showDropDown();
				break;
			case 5:
				((MaterialDatePicker) host).dismiss();
				// This case never returns normally, because throw null raises a
				// NullPointerException right after dismiss().
				throw null;
			case 6:
				clearField(((TextInputLayout) host));
				break;
			case 7:
				((TextInputLayout) host).refreshEndIconDrawableState();
				break;
			default:
				togglePassword(((TextInputLayout) host));
				break;
		}
	}

	//=============================================//
	//              Go to ScanEdit Panel           //
	//=============================================//

	private static void goToScanEdit(ScannerActivity activity) {
		activity.startActivity(new Intent(activity, ScanEditActivity.class)
				.putExtra("intent", "activity"));
	}

	//=============================================//
	//                 Create Folder               //
	//=============================================//

	private static void goToCreateFolder(FavoriteActivity activity) {
		// The one binding serves as the dialog's view and is handed to both button listeners, so
		// they read the typed folder name from the same input field.
		DialogFolderBinding binding = DialogFolderBinding.inflate(activity.getLayoutInflater());
		AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
		AlertParams params = builder.params;
		params.iconId = 2131230909;
		params.title = "New Folder";
		params.message = "Create a new folder to add some favorite questions.";
		params.view = binding.root;
		// The last FavoriteNameDialogListener argument tells the buttons apart: 0 for the positive
		// button, 1 for cancel.
		builder.setPositiveButton(2131886119, new FavoriteNameDialogListener(activity, binding, 0));
		builder.setNegativeButton(R.string.cancel, new FavoriteNameDialogListener(activity, binding, 1));
		final TextInputEditText field = binding.input;
		field.setHint("Enter folder name");
		builder.create().show();
		// The activity's input manager can be null; the delayed runnable checks it, so a missing
		// manager only skips opening the keyboard.
		InputMethodManager imm = activity.inputMethodManager;
		if (field.requestFocus()) {
			// Open the keyboard once the dialog is shown
			new Handler().postDelayed(() -> {
				if (imm != null) {
					imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
				}
			}, 500L);
		}
	}

	//=============================================//
	//          Clear text of textInputEditText    //
	//=============================================//

	private static void clearField(TextInputLayout suggestion) {
		// getEditText() is null when the layout holds no EditText; then nothing is cleared and the
		// end icon is not refreshed.
		EditText field = suggestion.getEditText();
		if (field != null) {
			Editable text = field.getText();
			if (text != null) {
				text.clear();
			}
			// The refresh runs even when the text was already null, so the end icon always matches
			// the field after a click.
			suggestion.refreshEndIconDrawableState();
		}
	}

	//=============================================//
	//              Toggle Password                //
	//=============================================//

	private static void togglePassword(TextInputLayout input) {
		EditText field = input.getEditText();
		if (field != null) {
			// The cursor end is saved before the transformation changes, because swapping it can
			// move the selection; -1 (no selection) skips the restore below.
			int position = field.getSelectionEnd();
			TextView current = input.getEditText();
			// Only a PasswordTransformationMethod counts as hidden; no method or any other one
			// counts as shown, so such a click hides the text.
			boolean hidden = (current != null) && (current.getTransformationMethod() instanceof PasswordTransformationMethod);
			if (hidden) {
				input.getEditText().setTransformationMethod(null);
			} else {
				input.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			if (position >= 0) {
				input.getEditText().setSelection(position);
			}
			// Refreshing lets the end icon reflect the new hidden or shown state.
			input.refreshEndIconDrawableState();
		}
	}

	//=============================================//
	//               Generate quiz from all           //
	//=============================================//

	private static void generateQuiz(GenerateFromAllDialog dialog) {
        int count;
        int chipId = dialog.countGroup.getCheckedChipId();
        // View.NO_ID means no count chip is checked, so nothing is generated.
        if (chipId == View.NO_ID) {
            ToastHelper.makeStyled(Toast.LENGTH_SHORT, dialog.requireContext(), "Select question count.").show();
            return;
        }
        Chip selectedChip = (Chip) dialog.countGroup.findViewById(chipId);
        // The count comes from the checked chip's label, e.g. a chip reading "20" asks for 20
        // questions; a label that is not a whole number makes parseInt throw.
        count = Integer.parseInt(selectedChip.getText().toString());
        List<Question> questions;
        // Set when any checked chip reads "All" in any letter case; that chip's tag is still added
        // to catIds before the list is replaced below.
        boolean allChecked = false;
        List<Long> catIds = new ArrayList<>();
        for (int i = 0; i < dialog.categoryGroup.getChildCount(); i++) {
            Chip chip = (Chip) dialog.categoryGroup.getChildAt(i);
            if (chip.isChecked()) {
                // Every checked category chip must carry a Long tag, or this cast throws.
                Long sourceId = (Long) chip.getTag();
                catIds.add(sourceId);
                if (chip.getText().toString().equalsIgnoreCase("All")) {
                    allChecked = true;
                }
            }
        }
        // With fromAll, the ids are category ids: "All" swaps in the id of every category from
        // getCategories, otherwise the checked tags are used, and the view model picks the random
        // questions.
        if (dialog.fromAll) {
            if (allChecked) {
                catIds = new ArrayList<>();
                List<CategoryItem> categories = dialog.viewModel.getCategories();
                for (CategoryItem cat : categories) {
                    catIds.add(Long.valueOf(cat.id));
                }
                questions = dialog.viewModel.getRandomQuestions(count, catIds);
            } else {
                questions = dialog.viewModel.getRandomQuestions(count, catIds);
            }
        } else {
            // Without fromAll, the ids are test-entry ids inside dialog.categoryId: "All" swaps in
            // every entry of that category, and the questions come straight from testDao.
            if (allChecked) {
                List<QuestionEntry> quizList = dialog.viewModel.getEntries(dialog.categoryId);
                catIds = new ArrayList<>();
                for (QuestionEntry t : quizList) {
                    catIds.add(Long.valueOf(t.id));
                }
                questions = dialog.viewModel.repository.testDao.getRandomQuestions(count, catIds);
            } else {
                questions = dialog.viewModel.repository.testDao.getRandomQuestions(count, catIds);
            }
        }
        // An empty result stores nothing and leaves the dialog open, so the user can change the
        // selection.
        if (questions.isEmpty()) {
            ToastHelper.makeText(dialog.requireContext(), "Not enough questions!", Toast.LENGTH_SHORT).show();
        } else {
			// A categoryId of -1 is saved as -111, the id the home list is switched to below for
			// generated tests.
			long catId = dialog.categoryId;
			if (catId == -1) {
				catId = -111;
			}
            // Title and date come from separate getCurrentDate calls, so the title reads
            // "Generated " followed by that date text.
            String title = "Generated " + AppUtils.getCurrentDate();
            String createdDate = AppUtils.getCurrentDate();
			QuestionEntry entry = new QuestionEntry();
			entry.sId = catId;
			entry.testTitle = title;
			entry.testDate = createdDate;
            // insertEntry's returned row id becomes every copy's quizCatId, so the copied
            // questions belong to the new test and their sources are not changed.
            long entryId = dialog.viewModel.insertEntry(entry);
            for (Question q : questions) {
                Question copy = new Question();
                copy.quizCatId = entryId;
                copy.questions = q.questions;
                copy.optionA = q.optionA;
                copy.optionB = q.optionB;
                copy.optionC = q.optionC;
                copy.optionD = q.optionD;
                copy.correctAns = q.correctAns;
                // The copy starts unanswered: selectedAns -1 and status 0, whatever the source
                // question held.
                copy.selectedAns = -1;
                copy.status = 0;
                dialog.viewModel.insertQuestion(copy);
            }
			// dialog.listener must be the MainActivity, whose view model both switches the home
			// category and reads the new entry back.
			MainActivity activity = ((MainActivity) dialog.listener);
            if (dialog.fromAll) {
                // The home list switches to the generated tests (-111), where the new set is.
                CategoryItem generated = new CategoryItem();
                generated.id = -111;
                activity.viewModel.selectedCategory.setValue(generated);
            }
			// The entry is read back by its new id, so the settings dialog gets the row as stored.
			QuestionEntry data = activity.viewModel.getEntry(entryId);
            // With no interstitial ready, or one still loading, the test settings open at once;
            // otherwise a loading dialog shows and they open 1 s later.
            if (AdsManager.interstitialAd == null || AdsManager.adLoading) {
				activity.showTestSettingsDialog(activity, data);
            } else {
				activity.exportHelper.show();
				new Handler(Looper.getMainLooper()).postDelayed(() -> {
					activity.exportHelper.dismiss();
					activity.showTestSettingsDialog(activity, data);
				}, 1000L);
            }
            // The generate dialog closes at once, even when the settings dialog is still waiting 1
            // s on the posted runnable.
            dialog.dismiss();
        }
    }
}
