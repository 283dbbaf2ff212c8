/*
 * Runs the two ways of taking a test, the list quiz and tap-to-answer, over a three-question set
 * and checks that one right, one wrong and one skipped answer reach FinalResultActivity as those
 * counts, with the types extra telling the modes apart. setUp stores the set and its questions
 * through TestViewModel, and start() builds the launch intent carrying the set id and the minutes.
 * Other tests build a random set from a twelve-question bank through GenerateFromAllDialog, and
 * let the quiz timer run out both on an open quiz and on one already destroyed. Looper time is
 * advanced by hand with idle() wherever the screens post delayed work.
 */
package com.quiz.creator.question.testmaker.Activity.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import com.quiz.creator.question.testmaker.Database.CatDatabase;
import com.quiz.creator.question.testmaker.Database.TestDatabase;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.R;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;

import app.quiz.GenerateFromAllDialog;
import model.CategoryItem;

import app.viewmodel.TestViewModel;
import model.Question;
import model.QuestionEntry;
import quiz.adapter.OptionViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Taking a three-question test: right, wrong and skipped reach the result screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {
    /**
     * Opened after the static database instances are cleared, and used both to seed rows and to
     * read generated sets back.
     */
    TestViewModel vm;
    /**
     * Row id returned for the seeded set; start() passes it as the ide extra.
     */
    long setId;

    @Before
    public void setUp() {
        TestDatabase.instance = null;
        CatDatabase.instance = null;
        vm = new TestViewModel(RuntimeEnvironment.getApplication());
        AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("next", false).apply();
        QuestionEntry set = new QuestionEntry();
        set.sId = 1;
        set.testTitle = "Capitals";
        set.totalTime = 30;
        setId = vm.insertEntry(set);
        for (int i = 1; i <= 3; i++) {
            // All three questions share 1 in the same argument position; in the tests below,
            // clicking the first option counts as correct and the third as wrong.
            vm.insertQuestion(new Question(0, setId, "Q" + i, "a" + i, "b" + i, "c" + i, "d" + i, 1, -1, 0));
        }
    }

    /**
     * Advances the main looper's clock by millis, running every task that falls due within it,
     * delayed ones included.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * minutes goes into the timer extra; the timeout test passes 1 so that 62 s of idling covers
     * the whole countdown.
     */
    Intent start(Class<?> screen, int minutes) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ide", setId).putExtra("timer", minutes);
    }

    /** Opens the result screen from the intent the test screen started and reads its counts. */
    static String counts(Intent result) {
        // Builds the result screen from the captured intent and joins its three count texts with
        // commas, giving strings such as 1 Correct, 1 Wrong, 1 Skip.
        FinalResultActivity screen = Robolectric.buildActivity(FinalResultActivity.class, result).setup().get();
        return screen.binding.correctView.getText() + ", " + screen.binding.wrongView.getText() + ", "
                + screen.binding.skipView.getText();
    }

    @Test
    public void quizAnsweredRightWrongAndSkippedShowsThoseCounts() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, start(QuizActivity.class, 30)).setup().get();
        RecyclerView list = (RecyclerView) quiz.binding.questionList;
        ((OptionViewHolder) list.findViewHolderForAdapterPosition(0)).binding.option1.performClick();
        quiz.binding.nextButton.performClick();
        idle(2000);
        assertEquals(1, quiz.currentIndex);
        ((OptionViewHolder) list.findViewHolderForAdapterPosition(1)).binding.option3.performClick();
        // Question three is never answered, so it is the skip; submitting opens a summary dialog
        // whose summary_secondary button starts the result screen.
        quiz.binding.submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.summary_secondary).performClick();

        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(FinalResultActivity.class.getName(), result.getComponent().getClassName());
        // types is 0 for the list quiz here and 1 for tap mode in the next test.
        assertEquals(0, result.getIntExtra("types", -1));
        assertEquals("1 Correct, 1 Wrong, 1 Skip", counts(result));
    }

    @Test
    public void tapModeAnsweredRightWrongAndSkippedShowsThoseCounts() {
        TapToAnsActivity tap = Robolectric.buildActivity(TapToAnsActivity.class, start(TapToAnsActivity.class, 30)).setup().get();
        LinearLayout options = tap.binding.optionsLayout;
        // Five-second idles sit between steps so the screen's delayed moves run; child 1 of
        // optionsLayout holds the first option's text, a1.
        idle(5000);
        assertEquals("a1", ((TextView) options.getChildAt(1)).getText().toString());
        options.getChildAt(1).performClick();
        idle(5000);
        assertEquals(1, tap.currentIndex);
        options.getChildAt(2).performClick();
        idle(5000);
        // Question three gets no tap before next, which gives the skip.
        tap.binding.nextButton.performClick();

        Intent result = shadowOf(tap).getNextStartedActivity();
        assertEquals(1, result.getIntExtra("types", -1));
        assertEquals("1 Correct, 1 Wrong, 1 Skip", counts(result));
    }

    @Test
    public void randomTestDrawsTheAskedNumberIntoAGeneratedSet() {
        CategoryItem category = new CategoryItem();
        category.catName = "Geography";
        long catId = vm.repository.categoryDao.insert(category);
        // The bank set is filed under a newly inserted category and holds twelve questions, more
        // than the ten chosen in the dialog.
        QuestionEntry bank = new QuestionEntry();
        bank.sId = catId;
        bank.testTitle = "Bank";
        long bankId = vm.insertEntry(bank);
        for (int i = 1; i <= 12; i++) {
            vm.insertQuestion(new Question(0, bankId, "B" + i, "a", "b", "c", "d", 2, -1, 0));
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GenerateFromAllDialog dialog = new GenerateFromAllDialog();
        Bundle args = new Bundle();
        args.putBoolean("is_category", true);
        dialog.setArguments(args);
        dialog.show(home.getSupportFragmentManager(), "random");
        // A short idle lets the dialog fragment create its view before countGroup and
        // requireView() are touched.
        idle(100);
        dialog.countGroup.check(R.id.ten_questions);
        dialog.requireView().findViewById(R.id.btnClose).performClick();
        idle(2000);

        // The generated set is read back under the category id -111L, and exactly one set of ten
        // rows is expected from a bank of twelve.
        ArrayList<QuestionEntry> generated = vm.getTestsByCategory(-111L);
        assertEquals(1, generated.size());
        assertEquals(10, vm.getQuestionsByTest(generated.get(0).id).size());
        ((Slider) ShadowDialog.getLatestDialog().findViewById(R.id.time_slider)).setValue(20); // the new set's test settings
        // Starting from the latest dialog hands the slider's 20 to QuizActivity as the timer
        // extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.start_quiz).performClick();
        Intent quiz = shadowOf(home).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(20, quiz.getIntExtra("timer", 0));
    }

    @Test
    public void timerEndOpensTheResultUnlessTheQuizWasClosed() {
        // This quiz is paused, stopped and destroyed right after setup, so nothing being started
        // after 62 s shows the ended timer opens no result for a closed quiz.
        QuizActivity closed = Robolectric.buildActivity(QuizActivity.class, start(QuizActivity.class, 1)).setup().pause().stop().destroy().get();
        idle(62_000);
        assertNull(shadowOf(closed).getNextStartedActivity());
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, start(QuizActivity.class, 1)).setup().get();
        idle(62_000);
        // A live quiz with the same one-minute timer reads 00:00:00 after 62 s and opens the
        // result with all three questions skipped.
        assertEquals("00:00:00", ((TextView) quiz.binding.tvTimer).getText().toString());
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(FinalResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("0 Correct, 0 Wrong, 3 Skip", counts(result));
    }
}
