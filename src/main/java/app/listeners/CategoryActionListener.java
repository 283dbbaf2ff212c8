/*
 * Handles a tap on one action in a category's bottom sheet. action picks the branch, and each
 * branch first dismisses the sheet. A branch then calls a MainActivity dialog, starts an XLSX
 * export on the backup manager's executor, or builds an AlertDialog whose buttons are handled by
 * other listeners in this package. Only the item's id and catName are read.
 */
package app.listeners;

import android.view.View;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Helper.XlsxExporter;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.compat.AlertParams;
import app.dialog.AlertDialogBuilder;
import backup.BackupManager;
import databinding.DialogFolderBinding;
import model.CategoryItem;
import model.QuestionEntry;

public final class CategoryActionListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetDialog dialog;
    public final CategoryItem item;
    /**
     * Menu action: 0 subcategory, 1 generate, 2 export, 3 rename, 4 merge; any other value
     * deletes.
     */
    public final int action;

    public CategoryActionListener(MainActivity activity, BottomSheetDialog dialog, CategoryItem item, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
		switch (action) {
			case 0:
				addSubcategory(activity, dialog, item);
				break;
			case 1:
				generateQuestions(activity, dialog, item);
				break;
			case 2:
				export(activity, dialog, item);
				break;
			case 3:
				renameCategory(activity, dialog, item);
				break;
			case 4:
				mergeCategory(activity, dialog, item);
				break;
            default:
				deleteCategory(activity, dialog, item);
				break;
		}
    }

    private static void addSubcategory(MainActivity activity, BottomSheetDialog dialog, CategoryItem item) {
        dialog.dismiss();
        activity.showEditDialog(item.id, item.catName, false);
    }

	private static void generateQuestions(MainActivity activity, BottomSheetDialog dialog, CategoryItem item) {
		dialog.dismiss();
        activity.showChoiceDialog(item.id, false);
	}

	private static void export(MainActivity activity, BottomSheetDialog dialog, CategoryItem item) {
		dialog.dismiss();
		BackupManager loader = activity.dataLoader;
		long id = item.id;
		String name = item.catName;
		// Loading is switched on from the clicking thread before the exporter is queued, so the
		// loading state is up before any export work runs.
		loader.setLoading(true);
		XlsxExporter runnable = new XlsxExporter(loader, name, true, id);
		loader.executor.execute(runnable);
	}

	private static void renameCategory(MainActivity activity, BottomSheetDialog dialog, CategoryItem item) {
		dialog.dismiss();
		long id = item.id;
		String name = item.catName;
		DialogFolderBinding folderBinding = DialogFolderBinding.inflate(activity.getLayoutInflater());
		AlertDialogBuilder builder = new AlertDialogBuilder(activity, 2131952391);
		AlertParams params = builder.params;
		params.title = "Rename Category";
		params.iconId = 2131230940;
		params.view = folderBinding.root;
		// RenameRowClickListener shares the dialog's binding, so on confirm it reads the edited
		// name from the same input along with the category id.
		builder.setPositiveButton(2131886484, new RenameRowClickListener(activity, folderBinding, id));
		builder.setOnDismissListener(new DialogButtonDismissListener(5));
		builder.create().show();
		// The current name is filled in after show(), so the field opens holding it for editing.
		folderBinding.input.setText(name);
	}

	private static void mergeCategory(MainActivity activity, BottomSheetDialog dialog, CategoryItem item) {
		dialog.dismiss();
		int id = item.id;
		ArrayList<QuestionEntry> quizList = activity.viewModel.getEntries(id);
		String[] names = new String[quizList.size()];
		// The same checked array goes to CheckedItemsListener, the dialog params and
		// DialogChoiceListener, so ticks made in the list are what the Merge button reads. An
		// empty category gives empty arrays and a list with no rows.
		boolean[] checked = new boolean[quizList.size()];
		for (int i = 0; i < quizList.size(); i++) {
			names[i] = quizList.get(i).testTitle;
			checked[i] = false;
		}
		AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
		builder.setTitle(2131886296);
		CheckedItemsListener checkedListener = new CheckedItemsListener(checked);
		AlertParams params = builder.params;
		params.items = names;
		params.onCheckboxClickListener = checkedListener;
		params.checkedItems = checked;
		params.isMultiChoice = true;
		builder.setPositiveButton("Merge", new DialogChoiceListener(activity, checked, quizList, 2));
		// Unlike rename and delete, merge sets no dismiss listener.
		builder.setOnDismissListener((android.content.DialogInterface.OnDismissListener) null);
		builder.create().show();
	}

	private static void deleteCategory(MainActivity activity, BottomSheetDialog dialog, CategoryItem item) {
		dialog.dismiss();
		long id = item.id;
		AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
		builder.setTitle(2131886193);
		AlertParams params = builder.params;
		params.message = "Are you sure delete this Category";
		params.iconId = 2131230934;
		// The category is deleted only from the positive button, through DeleteConfirmListener
		// with mode 0; dismissing the dialog deletes nothing.
		builder.setPositiveButton(2131886191, new DeleteConfirmListener(activity, id, 0));
		builder.setOnDismissListener(new DialogButtonDismissListener(3));
		builder.create().show();
	}
}
