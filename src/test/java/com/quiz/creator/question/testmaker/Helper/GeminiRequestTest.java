/*
 * Tests AI question generation from MainActivity against a local HTTP server that each test starts
 * on a free port. The endpoint is handed to the app through the "gemini.url" system property.
 * tearDown stops the server, clears the property and empties BillingConnection's static owned list
 * by reflection, so a purchase made in one test does not carry into later tests. settle drains the
 * activity's loader executor and the repository executor and idles the main looper. The tests
 * check that a free user gets no set, that a premium user gets a five-question set titled after
 * the topic, and that error replies show a toast and store nothing.
 */
package com.quiz.creator.question.testmaker.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.listeners.DatabaseActionHandler;
import app.quiz.AdScreenFragment;

import billing.BillingConnection;

import com.google.android.material.chip.Chip;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.R;

import com.sun.net.httpserver.HttpServer;

import gemini.LocalQuestionServer;

import model.Question;
import model.QuestionEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** AI questions through the local stand-in of the question service. */
@RunWith(RobolectricTestRunner.class)
public class GeminiRequestTest {
    HttpServer server;
    String base;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Shared static state is reset first, so each test starts from the same baseline.
        backup.BackupManagerTest.resetStatics();
        // Port 0 lets the system choose a free port, which is read back on the next line.
        server = LocalQuestionServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1beta/models/gemini-2.5-flash-lite:generateContent";
        System.setProperty("gemini.url", base);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        System.clearProperty("gemini.url");
        // The store stand-in keeps its purchases statically: undo the test's purchase.
        java.lang.reflect.Field owned = BillingConnection.class.getDeclaredField("owned");
        owned.setAccessible(true);
        ((List<?>) owned.get(null)).clear();
    }

    void settle() throws Exception {
        // Three rounds cover chains where a background result posts main-thread work that queues
        // more background work.
        for (int i = 0; i < 3; i++) {
            // Waiting on a no-op task's get() on each executor lets work queued before it run;
            // idling then delivers what that work posted to the main thread.
            activity.dataLoader.executor.submit(() -> { }).get();
            activity.viewModel.repository.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The choice dialog's AI option opens the sheet; it is filled and Generate clicked. */
    AdScreenFragment generate(long categoryId, String topic, int countChip) {
        // The option_correct view in the choice dialog opens the generate sheet.
        activity.showChoiceDialog(categoryId, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.option_correct).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by tag; if the sheet was not shown this is null and the next line throws.
        AdScreenFragment sheet = (AdScreenFragment) activity.getSupportFragmentManager().findFragmentByTag("GenerateQuestionSheet");
        // The inputs are found from the root view of the sheet's dialog.
        android.view.View v = sheet.getDialog().findViewById(R.id.generateButton).getRootView();
        ((TextView) v.findViewById(R.id.audienceInput)).setText(topic);
        ((Chip) v.findViewById(R.id.chip_easy)).setChecked(true);
        ((Chip) v.findViewById(countChip)).setChecked(true);
        // The chosen count chip sets how many questions are requested; R.id.chip5 leads to five.
        v.findViewById(R.id.generateButton).performClick();
        return sheet;
    }

    List<?> sets(long categoryId) {
        return activity.viewModel.getTestsByCategory(categoryId);
    }

    @Test
    public void fiveQuestionsOnATopicBecomeANewSet() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long cat = activity.getCategoryId("Science");
        generate(cat, "Solar System", R.id.chip5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, sets(cat).size()); // free user: the ad never fills, so nothing is asked

        // A yearly purchase is placed, then a new activity is built so it reads the premium state
        // as it starts. Idling lets that state arrive before isPremium is checked.
        BillingConnection.placeTestPurchase(BillingConnection.YEARLY);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.preferences.isPremium());
        generate(cat, "Solar System", R.id.chip5);
        settle();
        List<?> sets = sets(cat);
        assertEquals(1, sets.size());
        QuestionEntry set = (QuestionEntry) sets.get(0);
        // The new set is named after the topic typed into the sheet.
        assertEquals("Solar System", set.testTitle);
        List<?> questions = activity.viewModel.getQuestionsByTest(set.id);
        assertEquals(5, questions.size());
        // The server's questions begin with the topic followed by " question".
        assertTrue(((Question) questions.get(0)).questions.startsWith("Solar System question"));
    }

    @Test
    public void serverErrorAndBadBodyChangeNothing() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long cat = activity.getCategoryId("History");
        // The prompt is passed straight to runSearch, bypassing the sheet and the premium check.
        String prompt = "Generate 5 multiple choice questions in English for Rome with easy difficulty.";
        // Swapping ":generateContent" for "/error" routes the call to the server's error path; the
        // toast is "API Error: " followed by the server's message.
        System.setProperty("gemini.url", base.replace(":generateContent", "/error"));
        new DatabaseActionHandler(activity, cat, 0).runSearch(prompt);
        settle();
        assertEquals("API Error: Internal error from the stand-in", ShadowToast.getTextOfLatestToast());

        // The "/bad" path gives a body that fails parsing, which yields a toast starting "Error: "
        // and no set.
        System.setProperty("gemini.url", base.replace(":generateContent", "/bad"));
        new DatabaseActionHandler(activity, cat, 0).runSearch(prompt);
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertEquals(0, sets(cat).size());

        // Added at run time: a well-formed reply whose text is prose rather than questions, which
        // still ends in "Error: " and no set.
        server.createContext("/prose", exchange -> {
            byte[] reply = "{\"candidates\":[{\"content\":{\"parts\":[{\"text\":\"Sorry, no questions.\"}]}}]}".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        // The whole model path is replaced, so the request reaches "/prose".
        System.setProperty("gemini.url", base.replace("/v1beta/models/gemini-2.5-flash-lite:generateContent", "/prose"));
        new DatabaseActionHandler(activity, cat, 0).runSearch(prompt);
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertEquals(0, sets(cat).size());
    }
}
