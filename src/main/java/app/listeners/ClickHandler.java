/*
 * Routes taps on the main bottom-sheet menu to one action per kind, and almost every branch closes
 * the sheet before it starts that action. Kind 0 opens the system document picker for
 * spreadsheets, and kind 1 starts a background ExcelTask on the data loader. Kind 2 opens a blank
 * edit dialog. Kinds 3 and 4 build single-choice lists from the view model's visible categories or
 * tests and hand the picks to a DialogChoiceListener. Any other kind shows a bottom-sheet fragment
 * whose listener is a MainActivityHandler.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Helper.ExcelTask;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.compat.AlertParams;
import app.dialog.AlertDialogBuilder;
import app.quiz.AdScreenFragment;
import backup.BackupManager;
import model.CategoryItem;
import model.QuestionEntry;

import java.util.ArrayList;
import java.util.LinkedList;

public final class ClickHandler implements View.OnClickListener {

	/**
	 * Kinds 0 to 4 each have their own branch; every other value, including negatives, runs the
	 * default branch.
	 */
	public final int kind;
	public final MainActivity activity;
	public final BottomSheetDialog dialog;

	public ClickHandler(MainActivity activity, BottomSheetDialog dialog, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(android.view.View v) {
		Dialog dialog = this.dialog;

		MainActivity activity = this.activity;

		switch (kind) {

			case 0: {
				dialog.dismiss();

				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				// The wildcard type together with the MIME_TYPES extra lets the picker accept both
				// spreadsheet types listed, which a single setType value could not express.
				intent.setType("*/*");
				String[] mimeTypes = new String[] {
					"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-excel"
				};
				intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
				// The picked document can be read and its permission kept.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

				// The picked result comes back through the activity's registered launcher, not
				// through this listener.
				activity.filePickerLauncher.launch(intent);
				return;
			}

			case 1: {
				int sdk = Build.VERSION.SDK_INT;

				// On API 30 and above the job starts without any storage check; below that it
				// starts only when the activity has recorded the permission as granted.
				if (sdk >= Build.VERSION_CODES.R) {
					dialog.dismiss();

					BackupManager loader = activity.dataLoader;
					// The progress indicator is made visible before the task is queued, so it
					// already shows while the executor runs ExcelTask kind 6.
					loader.setProgressVisible(true);

					ExcelTask task = new ExcelTask(loader, 6);
					loader.executor.execute(task);
				} else {
					if (activity.storagePermissionGranted) {
						dialog.dismiss();
						BackupManager loader = activity.dataLoader;
						loader.setProgressVisible(true);

						ExcelTask task = new ExcelTask(loader, 6);
						loader.executor.execute(task);
					} else {
						// Without permission the sheet stays open and only the request is made;
						// the user has to tap again once the permission is granted.
						activity.requestStoragePermission();
					}
				}
				return;
			}

			case 2: {
				activity.getClass();
				dialog.dismiss();
				activity.showEditDialog(-1L, "", true);
				return;
			}

			case 3: {
				dialog.dismiss();

				// Both lists are filled in the same loop, so position i in names and position i in
				// ids describe the same category; the choice listener depends on that pairing.
				LinkedList<String> names = new LinkedList<>();
				LinkedList<Integer> ids = new LinkedList<>();

				ArrayList<CategoryItem> list = (ArrayList<CategoryItem>) activity.viewModel.getVisibleCategories();

				for (CategoryItem item : list) {
					names.add(item.catName);
					ids.add(item.id);
				}

				// An empty category list gives an empty array, and the dialog then shows only its
				// title and icon.
				String[] arr = names.toArray(new String[0]);

				AlertDialogBuilder builder =
					new AlertDialogBuilder(activity, 0);

				AlertParams alert = builder.params;
				alert.title = "Choose a category for the new subcategory.";
				alert.iconId = 2131230858;

				DialogChoiceListener listener =
					new DialogChoiceListener(activity, ids, names, 1);

				// A checked index of -1 means no row starts selected.
				builder.setSingleChoiceItems(arr, -1, listener);
				builder.setOnDismissListener(new DialogButtonDismissListener(4));

				AlertDialog choiceDialog = builder.create();
				choiceDialog.show();
				return;
			}

			case 4: {
				dialog.dismiss();

				LinkedList<String> names = new LinkedList<>();
				// The ids here are Long because test entries carry long ids, while the category
				// branch collects Integer ids.
				LinkedList<Long> ids = new LinkedList<>();

				ArrayList<QuestionEntry> list = (ArrayList<QuestionEntry>) activity.viewModel.getVisibleTests();

				for (QuestionEntry item : list) {
					names.add(item.testTitle);
					ids.add(item.id);
				}

				String[] arr = names.toArray(new String[0]);

				AlertDialogBuilder builder =
					new AlertDialogBuilder(activity, 0);

				AlertParams alert = builder.params;
				alert.title = "Choose a subcategory to add questions.";
				alert.iconId = 2131231088;

				// This branch passes 0 as the listener's last argument and the category branch
				// passes 1, so the same listener class serves both lists.
				DialogChoiceListener listener =
					new DialogChoiceListener(activity, ids, names, 0);

				builder.setSingleChoiceItems(arr, -1, listener);
				builder.setOnDismissListener(new DialogButtonDismissListener(2));

				AlertDialog choiceDialog = builder.create();
				choiceDialog.show();
				return;
			}

			default: {
				dialog.dismiss();

				AdScreenFragment fragment = new AdScreenFragment();

				MainActivityHandler handler =
					new MainActivityHandler(activity, 7);

				// The listener is set before show, so it is already in place when the fragment is
				// attached.
				fragment.listener = handler;

				// The tag names this sheet in the support fragment manager.
				fragment.show(activity.getSupportFragmentManager(), "GenerateQuestionSheet");
				return;
			}
		}
	}
}
