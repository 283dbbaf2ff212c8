/*
 * One click listener class serves several dialogs and screens. The kind value picks the action,
 * and target, payload and dialog are untyped slots that each branch casts to the types it expects.
 * Kinds 0 to 2 close or confirm dialogs for the main and scan-edit screens. Kind 2 saves a scanned
 * record under a new or an existing category. Kinds 3 and 4 close a sheet and open question
 * editing for an entry. Kinds 5 and 6 confirm or cancel leaving a timed quiz, and kind 7 toggles
 * the selection of a question in the edit list. A caller passing objects that do not match the
 * chosen kind hits a ClassCastException on click.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

import adapters.QuestionsEditPresenter;
import binding.DialogScanOptionsBinding;
import databinding.DialogFolderBinding;
import common.DialogScanPreviewBinding;
import model.CategoryItem;
import model.Question;
import model.QuestionEntry;
import toast.ToastHelper;
import views.QuestionSelectionCallback;

public final class MultiClickListener implements View.OnClickListener {
    // selects which of the click actions below this listener performs
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * The slot does not always hold a dialog: kind 3 keeps a QuestionEntry here and kind 7 a
     * QuestionsEditPresenter.
     */
    public final Object dialog;

    /**
     * Always kind 7, handled by the default branch; n is not stored, and the adapter sits in the
     * dialog slot.
     */
    public MultiClickListener(QuestionsEditPresenter presenter, Question question, QuestionsEditPresenter adapter, int n) {
        this.kind = 7;
        this.target = presenter;
        this.payload = question;
        this.dialog = adapter;
    }

    /**
     * Fixes kind 4: the dialog goes in the dialog slot and the entry in payload.
     */
    public MultiClickListener(FavoriteActivity favoriteActivity, AlertDialog sheetDialog, QuestionEntry questionEntry) {
        this.kind = 4;
        this.target = favoriteActivity;
        this.dialog = sheetDialog;
        this.payload = questionEntry;
    }

    /**
     * The general constructor, for any kind; the objects passed must match the casts in that
     * kind's branch.
     */
    public MultiClickListener(AppCompatActivity host, Object payload, Object dialog, int kind) {
        this.kind = kind;
        this.target = host;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Object dialog = this.dialog;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            // The cancel path of a name dialog: it hides the keyboard using the input's window
            // token and closes the dialog without storing anything.
            case 0: {
                ((MainActivity) target).inputMethodManager.hideSoftInputFromWindow(((DialogFolderBinding) payload).input.getWindowToken(), 0);
                ((AlertDialog) dialog).dismiss();
                return;
            }
            case 1: {
                ScanEditActivity scanEditActivity = (ScanEditActivity) target;
                // The preview's vertical scroll offset is saved on the activity before the sheet
                // is closed.
                scanEditActivity.scrollOffset = ((DialogScanPreviewBinding) payload).scrollView.getScrollY();
                ((BottomSheetDialog) dialog).dismiss();
                return;
            }
            case 2: {
                ScanEditActivity scanEditActivity = (ScanEditActivity) target;
                DialogScanOptionsBinding dialogBinding = (DialogScanOptionsBinding) payload;
                TextInputEditText categoryInput = dialogBinding.categoryNameInput;
                // The name is trimmed for storage, but the check below counts the untrimmed text,
                // so " a" passes with length 2 and is stored as "a".
                String categoryName = categoryInput.getText().toString().trim();
                String title = scanEditActivity.viewBinding.titleEdit.getText().toString().trim();
                int visibility = dialogBinding.existingCategoryLayout.getVisibility();
                AppCompatDialog sheetDialog = (AlertDialog) dialog;
                // A hidden existing-category field means the user is typing a new category name.
                if (visibility == View.GONE) {
                    // a new category is typed in
                    if (categoryInput.length() <= 1) {
                        // Input of one character or less shows an error and keeps the dialog open.
                        categoryInput.setError("Category Name");
                    } else {
                        long categoryId;
                        try {
                            CategoryItem categoryItem = new CategoryItem();
                            categoryItem.catName = categoryName;
                            categoryId = scanEditActivity.questionViewModel.repository.categoryDao.insert(categoryItem);
                        } catch (Exception exception) {
                            ToastHelper.error(scanEditActivity, "Error " + exception.getMessage(), Toast.LENGTH_SHORT).show();
                            // If the category insert fails, the record is still inserted, filed
                            // under category id 1.
                            categoryId = 1L;
                        }
                        // The sheet is closed only after insertRecord and applyRecord have run.
                        scanEditActivity.applyRecord(scanEditActivity.insertRecord(title, categoryId));
                        sheetDialog.dismiss();
                    }
                } else if (dialogBinding.newCategoryLayout.getVisibility() == View.GONE) {
                    // an existing category is chosen
                    long pendingId = scanEditActivity.pendingId;
                    // Both 0 and -1 count as no selection; for example, a pendingId of 5 files the
                    // record under category 5.
                    if (pendingId != 0L && pendingId != -1L) {
                        scanEditActivity.applyRecord(scanEditActivity.insertRecord(title, pendingId));
                        sheetDialog.dismiss();
                    } else {
                        ToastHelper.error(scanEditActivity, "Select Existing Category!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Reached when neither layout is hidden.
                    ToastHelper.error(scanEditActivity, "Something with wrong!", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 3: {
                FavoriteActivity favoriteActivity = (FavoriteActivity) target;
                ((BottomSheetDialog) payload).dismiss();
                // In kind 3 the payload is the sheet and the dialog slot holds the entry, the
                // reverse of kind 4.
                favoriteActivity.openQuestionsEdit((QuestionEntry) dialog);
                return;
            }
            case 4: {
                FavoriteActivity favoriteActivity = (FavoriteActivity) target;
                ((AlertDialog) dialog).dismiss();
                favoriteActivity.openQuestionsEdit((QuestionEntry) payload);
                return;
            }
            case 5: {
                QuizActivity quizActivity = (QuizActivity) target;
                // The payload is a button label. Only an exact "Cancel" simply closes the sheet;
                // any other label stops the timer, closes the sheet, then calls
                // showAdThenExit(false, true).
                boolean cancel = ((String) payload).equals("Cancel");
                AppCompatDialog sheetDialog = (BottomSheetDialog) dialog;
                if (cancel) {
                    sheetDialog.dismiss();
                } else {
                    quizActivity.countDownTimer.cancel();
                    sheetDialog.dismiss();
                    quizActivity.showAdThenExit(false, true);
                }
                return;
            }
            case 6: {
                // Same flow as kind 5, applied to TapToAnsActivity.
                TapToAnsActivity tapToAnsActivity = (TapToAnsActivity) target;
                boolean cancel = ((String) payload).equals("Cancel");
                AppCompatDialog sheetDialog = (BottomSheetDialog) dialog;
                if (cancel) {
                    sheetDialog.dismiss();
                } else {
                    tapToAnsActivity.countDownTimer.cancel();
                    sheetDialog.dismiss();
                    tapToAnsActivity.showAdThenExit(false, true);
                }
                return;
            }
            default: {
                QuestionsEditPresenter questionsEditPresenter = (QuestionsEditPresenter) target;
                // Clicks toggle a question only when a callback is set and selection mode is on;
                // otherwise the click does nothing here.
                if (questionsEditPresenter.callback != null && questionsEditPresenter.selectionMode) {
                    questionsEditPresenter.toggleSelection((Question) payload, (QuestionsEditPresenter) dialog);
                    QuestionsEditActivity questionsEditActivity = questionsEditPresenter.callback.activity;
                    if (!questionsEditActivity.adapter.getSelectedItems().isEmpty()) {
                        // The action mode is started only once; later toggles reuse it and just
                        // shrink the button and update the title.
                        if (questionsEditActivity.actionMode == null) {
                            QuestionSelectionCallback selectionCallback = questionsEditActivity.selectionCallback;
                            questionsEditActivity.actionMode = questionsEditActivity.getDelegate().startSupportActionMode(selectionCallback);
                        }
                        questionsEditActivity.binding.fab.shrink();
                        questionsEditActivity.updateActionModeTitle();
                    } else if (questionsEditActivity.adapter.getSelectedItems().isEmpty()) {
                        // Deselecting the last item finishes the action mode.
                        questionsEditActivity.actionMode.finish();
                    }
                }
                return;
            }
        }
    }
}
