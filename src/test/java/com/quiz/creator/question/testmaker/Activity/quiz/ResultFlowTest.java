package com.quiz.creator.question.testmaker.Activity.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.viewmodel.TestViewModel;
import quiz.adapter.QuizAnswerAdapter;
import model.Question;
import model.QuestionEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Results, re-attempt, review and favourites. */
@RunWith(RobolectricTestRunner.class)
public class ResultFlowTest {
    TestViewModel vm;
    long setId;

    @Before
    public void setUp() {
        // The same three-question set as the quiz tests.
        QuizFlowTest fixture = new QuizFlowTest();
        fixture.setUp();
        vm = fixture.vm;
        setId = fixture.setId;
        // Pins the "old_fab" preference to false so every test here starts from the same value.
        AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("old_fab", false).apply();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until Room's background LiveData query has delivered. */
    static void awaitMain(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 20 ms, about 2 s. On timeout it returns without failing, so
        // callers assert the condition again afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Casts whatever dialog was shown last, so it throws ClassCastException if that was not an
     * AlertDialog.
     */
    static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Q1 answered right, Q2 wrong, Q3 skipped, as the quiz leaves them, then the result screen. */
    FinalResultActivity result(int attemptType) {
        // AppUtils.selectedQuestions is static, so each call replaces the list an earlier result
        // screen was built from. Q3 keeps its stored selectedAns.
        ArrayList<Question> questions = vm.getQuestionsByTest(setId);
        questions.get(0).selectedAns = 1;
        questions.get(1).selectedAns = 2;
        AppUtils.selectedQuestions = questions;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalResultActivity.class)
                .putExtra("cat_id", setId).putExtra("time_taken", 60_000L).putExtra("attemptType", attemptType);
        return Robolectric.buildActivity(FinalResultActivity.class, intent).setup().get();
    }

    @Test
    public void finishedTestSavesItsScoreButAReAttemptDoesNot() {
        // attemptType 2 is a re-attempt, and lastScore must stay at 0 after it.
        result(2);
        assertEquals(0, vm.getTestById(setId).lastScore);
        // attemptType 0 saves the score: 1 right out of 3 gives 33%, stored as 33.
        FinalResultActivity screen = result(0);
        assertEquals("Capitals", screen.getSupportActionBar().getTitle().toString());
        assertEquals("33%", screen.binding.percentView.getText().toString());
        assertEquals(33, vm.getTestById(setId).lastScore);
    }

    @Test
    public void reviewSheetListsEveryAnswerAndItsChipsFilterThem() {
        FinalResultActivity screen = result(0);
        screen.binding.finishButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        sheet.findViewById(R.id.chip_wrong).performClick();
        // The adapter is read again after the chip click rather than reusing an earlier reference.
        QuizAnswerAdapter wrong = (QuizAnswerAdapter) list.getAdapter();
        assertEquals("Q2", ((Question) wrong.items.get(0)).questions);
        assertEquals(1, wrong.getItemCount());
        sheet.findViewById(R.id.chip_skip).performClick();
        assertEquals("Q3", ((Question) ((QuizAnswerAdapter) list.getAdapter()).items.get(0)).questions);
    }

    @Test
    public void reAttemptOfTheWrongOnesHoldsOnlyThose() {
        FinalResultActivity screen = result(0);
        screen.binding.restartButton.performClick();
        AlertDialog choice = latest();
        // Picks position 1 of the re-attempt choices, which the test expects to restart with only
        // the wrong answers.
        choice.getListView().performItemClick(null, 1, 1);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before the started activity is read.
        idle();

        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), again.getComponent().getClassName());
        // The new quiz carries attemptType 2, so its score is not saved, as the first test shows.
        assertEquals(2, again.getIntExtra("attemptType", 0));
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, again).setup().get();
        assertEquals(1, quiz.questions.size());
        assertEquals("Q2", ((Question) quiz.questions.get(0)).questions);
    }

    @Test
    public void favouriteAddedFromAQuizShowsInItsFolderAndCanBePractised() throws InterruptedException {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("ide", setId);
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, start).setup().get();
        quiz.binding.favoriteButton.performClick();
        AlertDialog newFolder = latest();
        ((EditText) newFolder.findViewById(R.id.cat_name)).setText("Hard ones");
        // The first dialog names the new folder. The second, confirmed below, adds the question to
        // it.
        newFolder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Favourite folders are read back under category 1414141733, the same id the edit-screen
        // test gives its favourite folder.
        ArrayList<QuestionEntry> folders = vm.getTestsByCategory(1414141733L);
        assertEquals("Hard ones", folders.get(0).testTitle);
        assertEquals("Q1", ((Question) vm.getQuestionsByTest(folders.get(0).id).get(0)).questions);

        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = (RecyclerView) favourites.binding.recyclerView;
        awaitMain(() -> list.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null under
        // Robolectric.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog actions = latest();
        // The click repeats every round until a new dialog has replaced the action sheet.
        awaitMain(() -> {
            actions.findViewById(R.id.test_option).performClick();
            return ShadowDialog.getLatestDialog() != actions;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.start_quiz).performClick();

        Intent practise = shadowOf(favourites).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), practise.getComponent().getClassName());
        assertEquals(folders.get(0).id, practise.getLongExtra("ide", 0));

        // The same start intent again. This time the button offers "Remove" instead of making a
        // folder.
        quiz = Robolectric.buildActivity(QuizActivity.class, start).setup().get(); // Q1 is now a favourite
        quiz.binding.favoriteButton.performClick();
        assertEquals("Remove", latest().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal lands asynchronously, so it is polled before the size check.
        awaitMain(() -> vm.getQuestionsByTest(folders.get(0).id).isEmpty());
        assertEquals(0, vm.getQuestionsByTest(folders.get(0).id).size());
    }
}
