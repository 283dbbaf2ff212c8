package com.quiz.creator.question.testmaker.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.R;

import java.time.Duration;
import java.util.ArrayList;

import app.listeners.MainActivityHandler;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import menu.MenuClickListener;
import model.CategoryItem;
import model.Question;
import model.QuestionEntry;
import model.TestWithCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's jobs (J1-J10, J44, J45), driven through MainActivity's views and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity a;
    ActivityController<MainActivity> home;

    void idle() throws Exception {
        for (int i = 0; i < 8; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    MainActivity start() throws Exception {
        // The databases and the view-model factory's Application are process-wide: each test starts on fresh files.
        backup.BackupManagerTest.resetStatics();
        a = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        idle();
        return a;
    }

    long category(String name) {
        CategoryItem c = new CategoryItem();
        c.catName = name;
        return a.viewModel.repository.categoryDao.insert(c);
    }

    long set(long categoryId, String title, int questions) {
        QuestionEntry e = new QuestionEntry();
        e.sId = categoryId;
        e.testTitle = title;
        long id = a.viewModel.insertEntry(e);
        for (int i = 0; i < questions; i++) {
            Question q = new Question();
            q.quizCatId = id;
            q.questions = "Q" + i;
            q.optionA = "a";
            q.optionB = "b";
            q.correctAns = 1;
            a.viewModel.insertQuestion(q);
        }
        return id;
    }

    RecyclerView list(int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        return rv;
    }

    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    void click(int id) throws Exception {
        dialog().findViewById(id).performClick();
        idle();
    }

    void positive() throws Exception {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    void selectChip(String name) throws Exception {
        // The chips come from a Room LiveData query that runs off the main thread: wait for it.
        for (int tries = 0; tries < 100; tries++) {
            RecyclerView chips = list(R.id.category_list);
            for (int i = 0; i < chips.getChildCount(); i++) {
                TextView chip = (TextView) chips.getChildAt(i);
                if (chip.getText().toString().equals(name)) {
                    chip.performClick();
                    idle();
                    return;
                }
            }
            idle();
        }
        fail("no chip " + name);
    }

    void manage(int row) throws Exception {
        a.findViewById(R.id.fab_manage).performClick();
        click(row);
    }

    @Test
    public void firstStartSeedsMyTestOnce() throws Exception {
        start();
        for (int i = 0; i < 50 && a.viewModel.getVisibleCategories().isEmpty(); i++) {
            Thread.sleep(40); // the start task posts the seed from its own thread, 3 s ahead
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals("My Test", ((CategoryItem) a.viewModel.getVisibleCategories().get(0)).catName);
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, a.viewModel.getVisibleCategories().size()); // "Old_User" is now false
    }

    @Test
    public void j1_chipsFilterTheCards() throws Exception {
        start();
        long math = category("Math");
        long art = category("Art");
        set(math, "Algebra", 2);
        set(art, "Colours", 0);
        idle();
        assertEquals(3, list(R.id.category_list).getAdapter().getItemCount()); // All + 2
        assertEquals(2, list(R.id.quiz_list).getAdapter().getItemCount());
        selectChip("Math");
        RecyclerView cards = list(R.id.quiz_list);
        assertEquals(1, cards.getAdapter().getItemCount());
        TextView updated = cards.getChildAt(0).findViewById(R.id.updated);
        assertTrue(updated.getText().toString().startsWith("2 Questions"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fab_manage).getVisibility());
    }

    @Test
    public void j2_j45_storedThemeAppliesAtStart_pickerStartsFromIt() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        start();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode()); // stored 0: light
        AppPreferences.getPreferences(a).edit().putInt("themes", 2).apply();
        a.findViewById(R.id.theme_button).performClick();
        positive(); // OK on the checked "System default"
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        a.findViewById(R.id.theme_button).performClick();
        shadowOf(((AlertDialog) dialog()).getListView()).performItemClick(0);
        positive();
        assertEquals(0, AppPreferences.getPreferences(a).getInt("themes", -1));
    }

    @Test
    public void j3_j4_addSheetCreatesACategory_emptyNameRefused() throws Exception {
        start();
        category("Math");
        idle();
        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.main_tabs)).getTabAt(2).select();
        idle();
        click(R.id.bt_add_category);
        click(R.id.bt_cencel);
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) dialog().findViewById(R.id.quiz_name)).getError());
        ((EditText) dialog().findViewById(R.id.cat_name)).setText("History");
        click(R.id.bt_cencel);
        ArrayList<CategoryItem> cats = a.viewModel.getVisibleCategories();
        assertTrue(cats.stream().anyMatch(c -> c.catName.equals("History")));
    }

    @Test
    public void j4_plusWithAllSelectedCreatesACategoryThatBecomesTheSelection() throws Exception {
        start();
        a.findViewById(R.id.add_button).performClick();
        ((EditText) dialog().findViewById(R.id.cat_name)).setText("Physics");
        click(R.id.bt_cencel);
        for (int i = 0; i < 50 && list(R.id.category_list).getAdapter().getItemCount() < 2; i++) idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the chip is selected 500 ms after the save
        a.findViewById(R.id.fab_manage).performClick();
        assertEquals("Physics", ((TextView) dialog().findViewById(R.id.tv_cat)).getText().toString());
    }

    @Test
    public void j5_plusButtonCreatesASetInTheSelectedCategory() throws Exception {
        start();
        long math = category("Math");
        idle();
        selectChip("Math");
        a.findViewById(R.id.add_button).performClick();
        ((EditText) dialog().findViewById(R.id.cat_name)).setText("Geometry");
        click(R.id.bt_cencel);
        ArrayList<QuestionEntry> sets = a.viewModel.getEntries(math);
        assertEquals("Geometry", sets.get(0).testTitle);
    }

    @Test
    public void j6_j7_manageSheetRenamesTheCategory() throws Exception {
        start();
        long math = category("Math");
        idle();
        selectChip("Math");
        manage(R.id.difficulty);
        ((EditText) dialog().findViewById(R.id.cat_name)).setText("Maths");
        positive();
        assertEquals("Maths", ((CategoryItem) a.viewModel.getVisibleCategories().get(0)).catName);
    }

    @Test
    public void j8_mergeMovesTheQuestionsIntoTheFirstSet() throws Exception {
        start();
        long math = category("Math");
        long first = set(math, "A", 1);
        long second = set(math, "B", 2);
        idle();
        selectChip("Math");
        manage(R.id.ten_questions);
        AlertDialog d = (AlertDialog) dialog();
        shadowOf(d.getListView()).performItemClick(0);
        shadowOf(d.getListView()).performItemClick(1);
        positive();
        idle();
        ArrayList<QuestionEntry> sets = a.viewModel.getEntries(math);
        assertEquals(1, sets.size());
        assertEquals(3, a.viewModel.getQuestions(sets.get(0).id).size());
        assertTrue(first == sets.get(0).id || second == sets.get(0).id);
    }

    @Test
    public void j9_deleteRemovesTheCategoryAndItsSets() throws Exception {
        start();
        long math = category("Math");
        set(math, "A", 1);
        idle();
        selectChip("Math");
        manage(R.id.category);
        positive();
        for (int i = 0; i < 50 && !a.viewModel.getVisibleCategories().isEmpty(); i++) idle(); // deleted on the repository's thread
        assertTrue(a.viewModel.getVisibleCategories().isEmpty());
        assertTrue(a.viewModel.getEntries(math).isEmpty());
        for (int i = 0; i < 50 && list(R.id.category_list).getAdapter().getItemCount() > 1; i++) idle();
        assertEquals(1, list(R.id.category_list).getAdapter().getItemCount()); // "All" alone
    }

    @Test
    public void j10_emptyCardOffersQuestions_menuDeletesTheSet() throws Exception {
        start();
        long math = category("Math");
        set(math, "Empty", 0);
        idle();
        list(R.id.quiz_list).getChildAt(0).performClick();
        positive(); // "Add Question"
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionAddActivity.class.getName(), next.getComponent().getClassName());
        TestWithCount card = new TestWithCount();
        card.test = (QuestionEntry) a.viewModel.getEntries(math).get(0);
        new MenuClickListener(a, card.test, card, 1).onMenuItemClick(new RoboMenuItem(R.id.card_delete));
        positive();
        assertTrue(a.viewModel.getEntries(math).isEmpty());
    }

    @Test
    public void j44_profileMenuOpensOutsideAppsAndFavourites() throws Exception {
        start();
        new MainActivityHandler(a, 3).onMenuItemClick(new RoboMenuItem(R.id.privacy));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.main_tabs)).getTabAt(1).select();
        assertEquals(FavoriteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    ArrayList<View> withText(String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void j41_noUpdateAtStart_aDownloadedOneOffersInstall() throws Exception {
        start();
        assertTrue(withText("New version is ready!").isEmpty()); // the stand-in store has no update
        new MainActivityHandler(a, 4).onSuccess(new AppUpdateInfo(a.getPackageName(), 1, 11));
        idle();
        assertEquals(1, withText("New version is ready!").size());
        withText("Install").get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(withText("New version is ready!").isEmpty());
        home.pause().stop().restart().start().resume(); // install states still reach the screen after it comes back
        assertTrue(a.appUpdateManager.listenerRegistry.listeners.contains(a.installStateListener));
    }

    @Test
    public void j43_shareMenuOffersTheChannelsAndRemembersTheChoice() throws Exception {
        start();
        new MainActivityHandler(a, 3).onMenuItemClick(new RoboMenuItem(R.id.share));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("tg://resolve?domain=examplechannel", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(AppPreferences.getPreferences(a).getBoolean("telegram", true));
    }
}
