/*
 * Handles the buttons of the scan-edit options bottom sheet, picking the action from the code
 * given at construction. Code 0 either inserts the scanned questions into a known category or
 * opens a dialog to pick or name one. Code 1 only closes the sheet, and any other code saves the
 * chosen text size. Every path dismisses the sheet.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.dialog.AlertDialogBuilder;
import binding.DialogScanOptionsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import model.CategoryItem;
import toast.ToastHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ScanEditOptionsClickListener implements View.OnClickListener {


    public final ScanEditActivity activity;
    public final BottomSheetDialog dialog;
    public final int action;

    public ScanEditOptionsClickListener(ScanEditActivity activity, BottomSheetDialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // When qusId is set and scanId is -1, questions go straight into qusId; any other
                // pair opens the chooser dialog.
                if (activity.qusId != -1L && activity.scanId == -1L) {
                    ToastHelper.make(Toast.LENGTH_LONG, activity, "Add Questions in " + activity.categoryName + " SubCategory.")
                            .show();
                    activity.insertQuestions(activity.qusId);
                } else {
                    List<String> categoryNames = new LinkedList<>();
                    // Names and ids are filled in the same loop, so index i of categoryNameArray
                    // matches position i of activity.queue; the queue is rebuilt on each click.
                    activity.queue = new LinkedList<>();
                    for (CategoryItem entity : (ArrayList<CategoryItem>) activity.questionViewModel.getCategories()) {
                        categoryNames.add(entity.catName);
                        activity.queue.add(entity.id);
                    }
                    String[] categoryNameArray = categoryNames.toArray(new String[0]);
                    DialogScanOptionsBinding binding = DialogScanOptionsBinding.inflate(activity.getLayoutInflater());
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
                    builder.params.view = binding.root;
                    // This local dialog shadows the sheet field, so the dismiss call after the
                    // else block still closes the sheet, not this dialog.
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    // Neither outside touches nor the back key close it, so it stays until a
                    // listener set below ends it.
                    dialog.setCancelable(false);

                    dialog.show();

                    ScanEditToggleListener toggleListener = new ScanEditToggleListener(activity, binding, categoryNameArray);
                    binding.toggleGroup.addOnButtonCheckedListener(toggleListener);

                    MultiClickListener confirmListener = new MultiClickListener(activity, binding, dialog, 2);
                    binding.confirmButton.setOnClickListener(confirmListener);

                    AlertDialogDismissListener cancel = new AlertDialogDismissListener(dialog, 2);
                    binding.cancelButton.setOnClickListener(cancel);
                }

                // scrollOffset resets to 0 for codes 0 and 1, but not when the size is saved.
                activity.scrollOffset = 0;
                dialog.dismiss();
                break;
            }
            case 1: {
                activity.scrollOffset = 0;
                dialog.dismiss();
                break;
            }
            default: {
                AppPreferences prefsHelper = activity.prefsHelper;
                // The size goes to the "TEXT_SIZE" file under "SIZES".
                prefsHelper.preferences = prefsHelper.context.getSharedPreferences("TEXT_SIZE", Context.MODE_PRIVATE);
                // The helper's preferences and editor fields are replaced on each save, not
                // reused.
                prefsHelper.editor = prefsHelper.preferences.edit();
                prefsHelper.editor.putInt("SIZES", activity.textSize);
                prefsHelper.editor.apply();
                dialog.dismiss();
                break;
            }
        }
    }
}
