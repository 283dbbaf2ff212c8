/*
 * Handles a choice in one of three dialogs on the main screen, and type decides how data and list
 * are read. Types 0 and 1 treat data and list as parallel lists, so the tapped index picks an id
 * and a name at the same position. The default type reads data as the checked flags of a
 * multi-choice dialog and list as the matching entries, and acts on all checked entries together.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.tasks.RepositoryTask;
import model.QuestionEntry;
import repository.AppRepository;
import toast.ToastHelper;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;
    public final Object data;
    public final AbstractList list;

    public DialogChoiceListener(MainActivity activity, Object data, AbstractList list, int type) {
        this.type = type;
        this.activity = activity;
        this.data = data;
        this.list = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final AbstractList list = this.list;
        final Object data = this.data;
        MainActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                dialog.dismiss();

                // Ids are Long here, and the id and name are sent to the question add screen as
                // qusId and category_name.
                LinkedList<Long> entryIds = (LinkedList<Long>) data;
                LinkedList<String> entryNames = (LinkedList<String>) list;

                Long entryId = entryIds.get(which);
                String entryName = entryNames.get(which);
                Intent intent = new Intent(activity, QuestionAddActivity.class);
                intent.putExtra("qusId", entryId);
                intent.putExtra("category_name", entryName);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                dialog.dismiss();

                // Here the ids are Integer and are unboxed to int, and the edit dialog is opened
                // with false as its third argument.
                LinkedList<Integer> categoryIds = (LinkedList<Integer>) data;
                LinkedList<String> categoryNames = (LinkedList<String>) list;

                int categoryId = categoryIds.get(which);
                String categoryName = categoryNames.get(which);
                activity.showEditDialog(categoryId, categoryName, false);
                break;
            }
            default: {
                ArrayList<QuestionEntry> selectedItems = new ArrayList<>();
                boolean[] checkedItems = (boolean[]) data;
                ArrayList<QuestionEntry> allSubCategories = (ArrayList<QuestionEntry>) list;
                // Index i walks the flags and takes the entry at the same position, so the entry
                // list must be at least as long as the flag array.
                int i = 0;
                while (true) {
                    if (i < checkedItems.length) {
                        if (checkedItems[i]) {
                            selectedItems.add(allSubCategories.get(i));
                        }
                        i++;
                    } else {
                        // Fewer than two checked entries only shows a toast and submits nothing.
                        // For example, flags true,false,true give two entries, so the task goes
                        // ahead.
                        if (selectedItems.size() < 2) {
                            ToastHelper.makeText(activity, "Select at least 2 subcategories", Toast.LENGTH_LONG).show();
                        } else {
                            QuestionEntry firstItem = selectedItems.get(0);
                            // The first checked entry is passed on its own and the rest as a
                            // subList view of the same list. The view stays valid because nothing
                            // changes the list afterwards.
                            List<QuestionEntry> remainingItems = selectedItems.subList(1, selectedItems.size());
                            AppRepository repository = activity.viewModel.repository;
                            RepositoryTask task = new RepositoryTask(repository, remainingItems, firstItem, 1);
                            repository.executor.execute(task);
                        }
                        return;
                    }
                }
            }
        }
    }
}
