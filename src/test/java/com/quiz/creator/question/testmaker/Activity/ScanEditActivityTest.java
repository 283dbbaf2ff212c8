/*
 * Exercises the editor that turns typed text into question sets, and the history screen that lists
 * saved drafts. One test converts two blank-line-separated blocks into a new set inside a newly
 * named category and reads the rows back through TestViewModel; another checks that text without
 * options is refused with a toast. Further tests save a draft on back, reopen and delete it from
 * ScannerActivity, and check that full screen toggles off again and that the chosen text size
 * lands in preferences. Inserts and LiveData finish on worker threads, so reads go through
 * waitFor.
 */
package com.quiz.creator.question.testmaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.quiz.creator.question.testmaker.Activity.Waits.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.quiz.creator.question.testmaker.Database.CatDatabase;
import com.quiz.creator.question.testmaker.Database.ScanDatabase;
import com.quiz.creator.question.testmaker.Database.TestDatabase;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.R;

import java.time.Duration;
import java.util.List;

import app.listeners.DatabaseActionHandler;
import app.viewmodel.TestViewModel;
import model.Question;
import model.QuestionEntry;
import model.ScanItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The text-to-questions editor and its saved drafts. */
@RunWith(RobolectricTestRunner.class)
public class ScanEditActivityTest {
    /**
     * Built fresh in setUp after the static database instances are cleared, and used to read back
     * what the screens wrote.
     */
    TestViewModel vm;

    @Before
    public void setUp() {
        // Cleared first so the view model and the screens below do not pick up a static instance
        // set by an earlier test.
        TestDatabase.instance = null;
        CatDatabase.instance = null;
        ScanDatabase.instance = null;
        AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("info_dialog", false).apply();
        vm = new TestViewModel(RuntimeEnvironment.getApplication());
    }


    /**
     * Copies the given extras onto an explicit intent for the editor and runs it through setup();
     * the draft test passes the history screen's started intent here to reopen a draft.
     */
    static ScanEditActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanEditActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ScanEditActivity.class, intent).setup().get();
    }

    /**
     * Searches whichever dialog was shown last, so each call must follow the click that opened the
     * dialog it needs.
     */
    static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void twoTextBlocksBecomeTwoQuestionsInANewSet() {
        ScanEditActivity editor = open(new Intent().putExtra("intent", "activity"));
        editor.viewBinding.titleEdit.setText("Planets");
        // Two blocks separated by a blank line, each a question line followed by two option lines,
        // are expected to give two questions.
        editor.viewBinding.contentEdit.setText("Largest planet?\nJupiter\nMars\n\nRed planet?\nVenus\nMars");
        shadowOf(editor).clickMenuItem(R.id.textEditor);
        assertEquals(View.VISIBLE, editor.viewBinding.topPanel.getVisibility());
        ListView options = new ListView(editor);
        options.setAdapter(editor.viewBinding.languageDropdown.getAdapter());
        // A throwaway ListView carries the dropdown's adapter so the click listener receives a
        // parent holding its items; position 1 is picked and the row view is passed as null.
        editor.viewBinding.languageDropdown.getOnItemClickListener().onItemClick(options, null, 1, 1);
        editor.viewBinding.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialogs open one after another: create, then new category, which reveals the name
        // field, then confirm once the name is typed.
        dialogView(R.id.createButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(R.id.newCategoryButton).performClick();
        assertEquals(View.VISIBLE, dialogView(R.id.newNameLayout).getVisibility());
        ((android.widget.EditText) dialogView(R.id.nameInput)).setText("Science");
        dialogView(R.id.confirmButton).performClick();
        QuestionEntry set = (QuestionEntry) vm.getVisibleTests().get(0);
        // waitFor idles up to 100 rounds of 50 ms and fails the test if the set never holds two
        // questions.
        waitFor(() -> vm.getQuestionsByTest(set.id).size() == 2);
        assertEquals("Planets", set.testTitle);
        List<Question> questions = vm.getQuestionsByTest(set.id);
        // The second row holds the second block: its first line is the question and its options
        // follow in order, so Mars becomes option B.
        assertEquals("Red planet?", questions.get(1).questions);
        assertEquals("Mars", questions.get(1).optionB);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void textWithoutOptionsIsRefused() {
        ScanEditActivity editor = open(new Intent().putExtra("intent", "activity"));
        editor.viewBinding.contentEdit.setText("Only a question?");
        shadowOf(editor).clickMenuItem(R.id.textEditor);
        // A single line gives a question with no option, below the minimum the toast names, and
        // the empty list shows nothing was saved.
        assertEquals("Enter minimum 1 question and 1 option..", ShadowToast.getTextOfLatestToast());
        assertTrue(vm.getVisibleTests().isEmpty());
    }

    @Test
    public void draftIsSavedListedReopenedAndDeleted() {
        ScanEditActivity editor = open(new Intent().putExtra("intent", "activity"));
        editor.viewBinding.titleEdit.setText("Draft one");
        editor.viewBinding.contentEdit.setText("Some text");
        // Leaving with back is what stores the draft; the history screen opened next must list
        // exactly one item.
        editor.onBackPressed();
        ScannerActivity history = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        waitFor(() -> history.adapter.getItemCount() == 1);
        RecyclerView list = history.binding.recycler;
        // The RecyclerView is measured and laid out by hand so it has child views to click without
        // a real window.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Intent reopen = shadowOf(history).getNextStartedActivity();
        // The intent the history row started is fed to open(), so the reopened editor's text shows
        // the draft's content travelled in that intent.
        assertEquals("Some text", open(reopen).viewBinding.contentEdit.getText().toString());
        list.getChildAt(0).performLongClick();
        long id = ((ScanItem) history.adapter.differ.getCurrentList().get(0)).id;
        // The delete goes through DatabaseActionHandler directly with the id read from the
        // adapter's current list; the removal lands on a worker, hence the wait for an empty
        // adapter.
        new DatabaseActionHandler(history, id, 1).onMenuItemClick(new RoboMenuItem(11));
        waitFor(() -> history.adapter.getItemCount() == 0);
    }

    @Test
    public void textSizeIsKeptInPreferences_fullScreenIsLeftAgain() {
        ScanEditActivity editor = open(new Intent().putExtra("intent", "activity"));
        RoboMenuItem fullScreen = new RoboMenuItem(R.id.fullScreen);
        editor.onOptionsItemSelected(fullScreen);
        // Choosing full screen twice is expected to restore the plain visible flag, which equals
        // 0.
        editor.onOptionsItemSelected(fullScreen);
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, editor.getWindow().getDecorView().getSystemUiVisibility());
        shadowOf(editor).clickMenuItem(R.id.setTextSize);
        ((Slider) dialogView(R.id.textSizeProgress)).setValue(24);
        dialogView(R.id.applyButton).performClick();
        // Mode 0 is MODE_PRIVATE; the default of 0 makes the check fail if nothing was written
        // under SIZES.
        assertEquals(24, RuntimeEnvironment.getApplication().getSharedPreferences("TEXT_SIZE", 0).getInt("SIZES", 0));
    }
}
