/*
 * Robolectric tests drive QuestionAddActivity against a freshly reset database: each test gets a
 * new TestDatabase singleton and one inserted set, then launches the screen for that set either in
 * plain add mode or in step-through mode. Input is typed through the view binding with fill,
 * buttons are pressed with performClick, and saved rows are read back through questions(), with
 * waitFor polling where the result may not be there at once. The tests cover typing and submitting
 * questions, refusing a blank one, editing existing questions in order, the helper buttons, and
 * speech input.
 */
package com.quiz.creator.question.testmaker.Activity.quizAdmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quiz.creator.question.testmaker.Activity.Waits.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.quiz.creator.question.testmaker.Database.TestDatabase;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.TestViewModel;
import model.Question;
import model.QuestionEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** Writing questions by hand. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAddActivityTest {
    /**
     * View model used both to seed rows and to read them back. It is created after the singleton
     * reset, so it does not reuse a database left over from an earlier test.
     */
    TestViewModel vm;
    /**
     * Row id returned by insertEntry; it is passed to the screen as the "qusId" extra.
     */
    long setId;

    @Before
    public void setUp() {
        // Clearing the static instance forces a new database for this test. Without it, rows from
        // an earlier test would stay in the cached instance, and counts such as size() == 2 would
        // be wrong.
        TestDatabase.instance = null;
        vm = new TestViewModel(RuntimeEnvironment.getApplication());
        QuestionEntry set = new QuestionEntry();
        set.sId = 1;
        set.testTitle = "Geography";
        set.totalTime = 30;
        setId = vm.insertEntry(set);
    }

    /**
     * With stepThrough set, the extras "check_Intent" and "index_pos" 0 are added and the screen
     * starts at the set's first existing question; without them it opens empty for new entries.
     * setup() runs the activity through create, start and resume, so its binding is ready on
     * return.
     */
    QuestionAddActivity open(boolean stepThrough) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAddActivity.class)
                .putExtra("qusId", setId).putExtra("category_name", "Geography");
        if (stepThrough) intent.putExtra("check_Intent", "intent").putExtra("index_pos", 0);
        return Robolectric.buildActivity(QuestionAddActivity.class, intent).setup().get();
    }

    /**
     * Needs at least four options in o; fewer throws ArrayIndexOutOfBoundsException.
     */
    static void fill(QuestionAddActivity a, String q, String... o) {
        a.binding.questionInput.setText(q);
        a.binding.answerAInput.setText(o[0]);
        a.binding.answerBInput.setText(o[1]);
        a.binding.answerCInput.setText(o[2]);
        a.binding.answerDInput.setText(o[3]);
    }

    /**
     * Wraps the view model's result in a typed list, so callers can index into it and get Question
     * elements without casts.
     */
    List<Question> questions() {
        return new ArrayList<Question>(vm.getQuestionsByTest(setId));
    }

    @Test
    public void twoQuestionsAddedByHandAreSavedWithTheirAnswersAndABlankOneIsRefused() {
        QuestionAddActivity a = open(false);
        // All four options are filled, so only the whitespace-only question text decides that
        // submit stays disabled.
        fill(a, "   ", "a", "b", "c", "d");
        assertFalse(a.binding.submitButton.isEnabled());
        fill(a, "Capital of France?", "Paris", "Rome", "Oslo", "Bern");
        // The first radio is read back as correctAns 1; option3Radio on the second question gives
        // 3.
        a.binding.option1Radio.performClick();
        a.binding.submitButton.performClick();
        fill(a, "Capital of Norway?", "Paris", "Rome", "Oslo", "Bern");
        a.binding.option3Radio.performClick();
        a.binding.submitButton.performClick();
        // The saves are polled for rather than asserted straight away.
        waitFor(() -> questions().size() == 2);
        Question second = questions().get(1);
        // "Capital of Norway?" + " " + "Bern" + " " + 3 joins to the expected string, checking the
        // text, the fourth option and the correct index in one assertion.
        assertEquals("Capital of Norway? Bern 3", second.questions + " " + second.optionD + " " + second.correctAns);
        assertEquals(1, questions().get(0).correctAns);
        // After a submit the question field is emptied for the next entry.
        assertEquals("", a.binding.questionInput.getText().toString());
    }

    @Test
    public void stepThroughShowsAndUpdatesTheSetsQuestions() {
        // Two questions with correct answers 1 and 2 are seeded before opening, so step-through
        // has rows to show.
        vm.insertQuestion(new Question(0, setId, "Q1", "a", "b", "c", "d", 1, -1, 0));
        vm.insertQuestion(new Question(0, setId, "Q2", "e", "f", "g", "h", 2, -1, 0));
        QuestionAddActivity a = open(true);
        // index_pos 0 makes Q1 the first question shown.
        waitFor(() -> a.binding.questionInput.getText().toString().equals("Q1"));
        a.binding.questionInput.setText("Q1 fixed");
        a.binding.option4Radio.performClick();
        // In step-through, submit updates the existing row: position 0 now holds the new text and
        // correctAns 4, and there is no extra row ahead of it.
        a.binding.submitButton.performClick();
        assertEquals("Q1 fixed", questions().get(0).questions);
        assertEquals(4, questions().get(0).correctAns);
        // The screen then advances to Q2, and its radio 2 matches the stored correct answer 2.
        waitFor(() -> a.binding.questionInput.getText().toString().equals("Q2"));
        assertTrue(a.binding.option2Radio.isChecked());
    }

    @Test
    public void helpersFillEmptyOptionsAndClearTheFocusedField() {
        // One seeded question gives four options; wordList reaching 4 shows the screen has loaded
        // them.
        vm.insertQuestion(new Question(0, setId, "Q1", "a", "b", "c", "d", 1, -1, 0));
        QuestionAddActivity a = open(false);
        waitFor(() -> a.wordList.size() == 4);
        a.binding.questionInput.setText("New?");
        a.binding.answerAInput.setText("mine");
        // buttonTwo fills only the empty options: A keeps the typed "mine", while D receives text.
        a.binding.buttonTwo.performClick();
        assertEquals("mine", a.binding.answerAInput.getText().toString());
        assertFalse(a.binding.answerDInput.getText().toString().isEmpty());
        // buttonThree clears whichever field has focus, so focus is placed on B first.
        a.binding.answerBInput.requestFocus();
        a.binding.buttonThree.performClick();
        assertEquals("", a.binding.answerBInput.getText().toString());
    }

    @Test
    public void speechResultGoesIntoTheFieldOfTheMicPressedInTheChosenLanguage() {
        // RECORD_AUDIO is granted before the mic is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The screen reads "lan" from the "languages" preferences; the test expects the stored
        // value 10 to give a recognizer language starting with "ru-".
        RuntimeEnvironment.getApplication().getSharedPreferences("languages", 0).edit().putInt("lan", 10).apply();
        QuestionAddActivity a = open(false);
        a.binding.answerBInput.setText("Peak:");
        // The end icon of answerBLayout is the mic for option B.
        a.binding.answerBLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertTrue(shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE).startsWith("ru-"));
        // Two partial results arrive in turn. The field ends as "Peak:" + " " + "Mount Everest",
        // so each partial replaces the earlier one after the existing text rather than being
        // appended to it.
        for (String partial : List.of("Mount", "Mount Everest")) {
            Bundle results = new Bundle();
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(partial)));
            shadowOf(recognizer).triggerOnPartialResults(results);
        }
        assertEquals("Peak: Mount Everest", a.binding.answerBInput.getText().toString());
    }
}
