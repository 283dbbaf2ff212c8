package app.listeners;

import android.view.View;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Helper.ExportRunnable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.data.DataLoader;
import app.quiz.databinding.DialogFolderBinding;
import app.quiz.model.CategoryItem;
import app.quiz.model.QuestionEntry;

/**
 * Dispatches a category menu click to one of six actions chosen by the action code given at
 * construction.
 */
public final class CategoryActionListener implements View.OnClickListener {

    public final MainActivity activity;
    public final L2.o_2 dialog;
    public final CategoryItem item;
    public final int action;

    public CategoryActionListener(MainActivity activity, L2.o_2 dialog, CategoryItem item, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
		switch (action) {
			case 0:
				defaultValue(activity, dialog, item);
				break;
			case 1:
				active(activity, dialog, item);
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
            // Every code outside 0 to 4 falls through to delete, so a mistyped or new code deletes
            // the category instead of failing.
            default:
				deleteCategory(activity, dialog, item);
				break;
		}
    }

    private static void defaultValue(MainActivity activity, L2.o_2 dialog, CategoryItem item) {
        int value = MainActivity.defaultValue;
        // Each action dismisses the menu dialog first so the follow-up dialog or export is not
        // stacked on top of it.
        dialog.dismiss();
        activity.showEditDialog(item.id, item.name, false);
    }

	private static void active(MainActivity activity, L2.o_2 dialog, CategoryItem item) {
		int value = MainActivity.defaultValue;
		dialog.dismiss();
        activity.showChoiceDialog(item.id, false);
	}

	private static void export(MainActivity activity, L2.o_2 dialog, CategoryItem item) {
		int value = MainActivity.defaultValue;
		dialog.dismiss();
		DataLoader loader = activity.dataLoader;
		long id = item.id;
		String name = item.name;
		// Loading is flagged before the export is queued, so the loading state is already set when
		// the background task starts running.
		loader.setLoading(true);
		ExportRunnable runnable = new ExportRunnable(loader, name, true, id);
		((ExecutorService) loader.executor).execute(runnable);
	}

	private static void renameCategory(MainActivity activity, L2.o_2 dialog, CategoryItem item) {
		int value = MainActivity.defaultValue;
		dialog.dismiss();
		long id = item.id;
		String name = item.name;
		DialogFolderBinding folderBinding = DialogFolderBinding.inflate(activity.getLayoutInflater());
		S2.b_2 builder = new S2.b_2(activity, 2131952391);
		j.f_2 params = (j.f_2) builder.r;
		params.e = "Rename Category";
		params.c = 2131230940;
		params.s = folderBinding.rootView;
		builder.y(2131886484, new DeleteRowClickListener(activity, folderBinding, id));
		builder.w(new DialogDismissAction(5));
		builder.b().show();
		// The current name is filled in after show(), so the rename field starts from the existing
		// category name.
		folderBinding.nameInput.setText(name);
	}

	private static void mergeCategory(MainActivity activity, L2.o_2 dialog, CategoryItem item) {
		int value = MainActivity.defaultValue;
		dialog.dismiss();
		// The category id is narrowed to int here, so an id above Integer.MAX_VALUE would wrap to
		// a different value.
		int id = (int) item.id;
		ArrayList<QuestionEntry> quizList = activity.viewModel.getEntries(id);
		String[] names = new String[quizList.size()];
		// One checked flag per entry, all starting unchecked; the list, the listener and the merge
		// action all share this same array.
		boolean[] checked = new boolean[quizList.size()];
		for (int i = 0; i < quizList.size(); i++) {
			names[i] = quizList.get(i).name;
			checked[i] = false;
		}
		S2.b_2 builder = new S2.b_2(activity, 0);
		builder.B(2131886296);
		CheckedItemsListener checkedListener = new CheckedItemsListener(checked);
		j.f_2 params = (j.f_2) builder.r;
		params.p = names;
		params.x = checkedListener;
		params.t = checked;
		params.u = true;
		builder.z("Merge", new DialogChoiceListener(activity, checked, quizList, 2));
		builder.w(null);
		builder.b().show();
	}

	private static void deleteCategory(MainActivity activity, L2.o_2 dialog, CategoryItem item) {
		int value = MainActivity.defaultValue;
		dialog.dismiss();
		long id = item.id;
		S2.b_2 builder = new S2.b_2(activity, 0);
		builder.B(2131886193);
		j.f_2 params = (j.f_2) builder.r;
		params.g = "Are you sure delete this Category";
		params.c = 2131230934;
		builder.y(2131886191, new DialogActionListener2(activity, id, 0));
		builder.w(new DialogDismissAction(3));
		builder.b().show();
	}
}
