/*
 * Handles the confirm button of a single-field name dialog and turns the typed name into a stored
 * record. The addCategory flag picks the record type. When it is true, the name becomes a new
 * CategoryItem inserted through the category DAO, and the list scrolls to it. When it is false,
 * the name becomes a QuestionEntry filed under categoryId and passed to the view model. Empty
 * input keeps the dialog open with an error. Any other input closes the dialog before the insert
 * runs.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import databinding.DialogFolderBinding;
import model.CategoryItem;
import model.QuestionEntry;
import toast.ToastHelper;

public final class AddCategoryClickListener
        implements View.OnClickListener {
    public final MainActivity activity;
    public final DialogFolderBinding holder;
    /**
     * True creates a category; false creates a test entry under categoryId.
     */
    public final boolean addCategory;
    public final AlertDialog dialog;
    /**
     * Read only on the entry path, where it becomes the new entry's sId.
     */
    public final long categoryId;

    public AddCategoryClickListener(MainActivity mainActivity, DialogFolderBinding dialogFolderBinding, boolean addCategory, AlertDialog alertDialog, long categoryId) {
        this.activity = mainActivity;
        this.holder = dialogFolderBinding;
        this.addCategory = addCategory;
        this.dialog = alertDialog;
        this.categoryId = categoryId;
    }

    @Override
    public final void onClick(View view) {
        long categoryId = this.categoryId;
        MainActivity mainActivity = this.activity;
        DialogFolderBinding holder = this.holder;
        TextInputEditText input = holder.input;
        // Trimmed, so input made only of spaces counts as empty and is rejected below.
        String name = input.getText().toString().trim();
        TextInputLayout inputLayout = holder.inputLayout;
        // On empty input nothing is stored and the dialog stays open, with the error shown on the
        // layout.
        if (name.isEmpty()) {
            inputLayout.setError("Enter hare..");
        } else {
            // The layout is disabled once input is accepted, so the field cannot be edited while
            // the dialog closes.
            inputLayout.setEnabled(false);
            mainActivity.inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
            AppCompatDialog dialog = this.dialog;
            if (addCategory) {
                // The dialog is closed before the insert, so a failing insert is reported only
                // through the error toast.
                dialog.dismiss();
                try {
                    CategoryItem categoryItem = new CategoryItem();
                    categoryItem.catName = name;
                    // The DAO returns the new row id as a long, which is narrowed to int and
                    // becomes the item's id for the scroll call.
                    categoryItem.id = (int) mainActivity.viewModel.repository.categoryDao.insert(categoryItem);
                    mainActivity.scrollToPosition(categoryItem.id, 1);
                    ToastHelper.success(Toast.LENGTH_SHORT, mainActivity, "Category added successfully.").show();
                } catch (Exception exception) {
                    ToastHelper.error(mainActivity, "Error " + exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                dialog.dismiss();
                try {
                    QuestionEntry questionEntry = new QuestionEntry();
                    // sId ties the new entry to the category this dialog was opened for.
                    questionEntry.sId = categoryId;
                    questionEntry.testTitle = name;
                    questionEntry.testDate = AppUtils.getCurrentDate();
                    // The time limit is copied from the current timer preference when the entry is
                    // created.
                    questionEntry.totalTime = mainActivity.preferences.getTestTimer();
                    // Any exception while building or inserting the entry is caught and no message
                    // is shown.
                    mainActivity.viewModel.insertEntry(questionEntry);
                } catch (Exception exception) {
                }
            }
        }
    }
}
