/*
 * Handles a button of the folder-name dialog shown from FavoriteActivity. Mode 0 saves the typed
 * name as a new QuestionEntry through the activity's view model, and any other mode only closes
 * the dialog. Both paths dismiss the dialog and then hide the soft keyboard using the input
 * field's window token.
 */
package app.quiz.callbacks;

import android.content.DialogInterface;
import android.text.Editable;

import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import databinding.DialogFolderBinding;
import model.QuestionEntry;

import java.util.Objects;

public final class FavoriteNameDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final FavoriteActivity activity;
    public final DialogFolderBinding binding;

    public FavoriteNameDialogListener(FavoriteActivity favoriteActivity, DialogFolderBinding dialogFolderBinding, int mode) {
        this.mode = mode;
        this.activity = favoriteActivity;
        this.binding = dialogFolderBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogFolderBinding binding = this.binding;
        FavoriteActivity activity = this.activity;
        switch (mode) {
            case 0:

                Editable input = binding.input.getText();
                // Throws NullPointerException if the field returns no Editable. The text is
                // trimmed, so an all-blank entry is still saved, with an empty title.
                Objects.requireNonNull(input);
                String name = input.toString().trim();

                String date = AppUtils.getCurrentDate();

                QuestionEntry folder = new QuestionEntry();
                // Every new folder is filed under the fixed favourites id.
                folder.sId = 1414141733;
                folder.testTitle = name;
                folder.testDate = date;
                folder.totalTime = 30;

                activity.viewModel.insertTest(folder);
                dialogInterface.dismiss();
                activity.inputMethodManager.hideSoftInputFromWindow(binding.input.getWindowToken(), 0);
                return;

            // Any non-zero mode, such as a cancel button, discards the typed text without saving.
            default:

                dialogInterface.dismiss();
                activity.inputMethodManager.hideSoftInputFromWindow(binding.input.getWindowToken(), 0);
                return;
        }
    }
}
