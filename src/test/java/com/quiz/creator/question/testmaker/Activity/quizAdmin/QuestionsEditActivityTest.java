/*
 * Robolectric tests for QuestionsEditActivity opened on a set holding three seeded questions.
 * setUp resets both database singletons, inserts the "Math" set with Q1 to Q3, launches the screen
 * with the "qusID", "CAT_NAME" and "CAT_TIME" extras, and waits until the adapter shows three
 * rows. row lays out the list so view holders exist, and menuDialog clicks a menu item and returns
 * the dialog it shows. The tests cover selecting and deleting questions, copying to a favourite
 * folder, the timer and rename dialogs, moving the set to a category, and deleting it.
 */
package com.quiz.creator.question.testmaker.Activity.quizAdmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.quiz.creator.question.testmaker.Activity.Waits.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.quiz.creator.question.testmaker.Database.CatDatabase;
import com.quiz.creator.question.testmaker.Database.TestDatabase;
import com.quiz.creator.question.testmaker.R;


import app.viewmodel.TestViewModel;
import model.CategoryItem;
import model.Question;
import model.QuestionEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The edit screen of a quiz set and its settings menu. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsEditActivityTest {
    TestViewModel vm;
    long setId;
    /**
     * Reassigned in moveToAnotherCategoryThenDelete, so the helpers act on whichever screen was
     * built last.
     */
    QuestionsEditActivity screen;

    @Before
    public void setUp() {
        TestDatabase.instance = null;
        // The category singleton is reset too, because move_to reads categories; stale ones would
        // defeat the "No categories found." check.
        CatDatabase.instance = null;
        vm = new TestViewModel(RuntimeEnvironment.getApplication());
        setId = insertSet(1, "Math");
        // All three questions share their options and correctAns 1, so only the text tells which
        // rows survive an operation.
        for (int i = 1; i <= 3; i++) vm.insertQuestion(new Question(0, setId, "Q" + i, "a", "b", "c", "d", 1, -1, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionsEditActivity.class)
                .putExtra("qusID", setId).putExtra("CAT_NAME", "Math").putExtra("CAT_TIME", 30);
        screen = Robolectric.buildActivity(QuestionsEditActivity.class, intent).setup().get();
        // Waiting for three items ensures row() finds view holders to click.
        waitFor(() -> screen.adapter.getItemCount() == 3);
    }

    /**
     * Stores the given category value in sId and returns the new row id.
     */
    long insertSet(long category, String title) {
        QuestionEntry set = new QuestionEntry();
        set.sId = category;
        set.testTitle = title;
        set.totalTime = 30;
        return vm.insertEntry(set);
    }


    /**
     * Measuring and laying out the list into a 1000 by 2000 box creates its view holders. Without
     * this, findViewHolderForAdapterPosition returns null and itemView throws.
     */
    View row(int position) {
        RecyclerView list = screen.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The main looper is idled so the dialog is shown before getLatestDialog reads it. The cast
     * fails if the item shows no AlertDialog, which is why move_to with no categories is not
     * opened through this helper.
     */
    AlertDialog menuDialog(int itemId) {
        shadowOf(screen).clickMenuItem(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheSetsQuestionsAndDeletesASelection() {
        assertEquals("3", screen.binding.countText.getText().toString());
        // A long click starts selection with row 0, and a plain click on row 2 adds it. Deleting
        // rows 0 and 2 leaves only Q2.
        row(0).performLongClick();
        row(2).performClick();
        assertNotNull(screen.actionMode);
        assertEquals(2, screen.adapter.getSelectedItems().size());
        // Calls the action-mode callback directly with a fake menu item. Its confirmation dialog
        // is then accepted through the positive button.
        screen.selectionCallback.onActionItemClicked(screen.actionMode, new RoboMenuItem(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> vm.getQuestionsByTest(setId).size() == 1);
        // Elements come back untyped, hence the cast.
        assertEquals("Q2", ((Question) vm.getQuestionsByTest(setId).get(0)).questions);
    }

    @Test
    public void selectedQuestionsAreCopiedToAFavouriteFolder() {
        // A second set is created under another category value; the test expects it to be the
        // first entry, at position 0, in the folder dialog.
        long folder = insertSet(1414141733L, "Hard ones");
        // Selects row 1, which holds Q2.
        row(1).performLongClick();
        screen.showFavoriteFolderDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The folder ends with exactly one question, the selected Q2.
        waitFor(() -> vm.getQuestionsByTest(folder).size() == 1);
        assertEquals("Q2", ((Question) vm.getQuestionsByTest(folder).get(0)).questions);
    }

    @Test
    public void timerAndRenameFromTheMenuChangeTheSet() {
        AlertDialog time = menuDialog(R.id.time_management);
        ((Slider) time.findViewById(R.id.time_choser)).setValue(45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> vm.getTestById(setId).totalTime == 45);

        AlertDialog rename = menuDialog(R.id.rename);
        // The rename field is prefilled with the current title.
        assertEquals("Math", ((TextInputEditText) rename.findViewById(R.id.cat_name)).getText().toString());
        ((TextInputEditText) rename.findViewById(R.id.cat_name)).setText("Algebra");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Algebra".equals(vm.getTestById(setId).testTitle));
        // The rename also updates the toolbar title, not just the stored row.
        assertEquals("Algebra", screen.binding.toolbar.getTitle().toString());
    }

    @Test
    public void moveToAnotherCategoryThenDelete() {
        // With no categories, move_to shows a toast instead of a dialog, so the click is made
        // directly.
        shadowOf(screen).clickMenuItem(R.id.move_to);
        assertEquals("No categories found.", ShadowToast.getTextOfLatestToast());
        for (String name : new String[]{"Own", "Other"}) {
            CategoryItem category = new CategoryItem();
            category.catName = name;
            // Two categories are inserted through the DAO. After the dialog is confirmed with its
            // default choice, the test expects sId to become 2.
            vm.repository.categoryDao.insert(category);
        }
        menuDialog(R.id.move_to).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> vm.getTestById(setId).sId == 2);

        // A new screen is built from the same intent, so the delete runs on a freshly created
        // activity.
        screen = Robolectric.buildActivity(QuestionsEditActivity.class, screen.getIntent()).setup().get();
        AlertDialog delete = menuDialog(R.id.delete);
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> vm.getTestById(setId) == null);
        // Deleting the set also removes its questions.
        assertEquals(0, vm.getQuestionsByTest(setId).size());
    }
}
