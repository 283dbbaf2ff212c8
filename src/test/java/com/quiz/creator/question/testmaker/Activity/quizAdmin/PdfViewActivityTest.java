/*
 * Checks the printable view of a two-question set. buildHtml is tested for question numbering,
 * option labels, the watermark and green answer cells as the two public flags change; the settings
 * sheet is shown to store school and exam names that a reopened screen reads back; and the
 * download button is shown to hand a file to PdfConverter. The converter is swapped through its
 * static instance, which @After resets so a stub cannot leak into later tests.
 */
package com.quiz.creator.question.testmaker.Activity.quizAdmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.quiz.creator.question.testmaker.Database.CatDatabase;
import com.quiz.creator.question.testmaker.Database.TestDatabase;
import com.quiz.creator.question.testmaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.viewmodel.TestViewModel;
import converter.PdfConverter;
import model.Question;
import model.QuestionEntry;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {
    private long setId;

    @Before
    public void twoQuestionSet() {
        TestDatabase.instance = null;
        CatDatabase.instance = null;
        TestViewModel vm = new TestViewModel(RuntimeEnvironment.getApplication());
        QuestionEntry set = new QuestionEntry();
        set.testTitle = "Math";
        setId = vm.insertEntry(set);
        // The 2 and 1 passed here line up with 4 and Paris, the second and first options, which
        // are the cells the highlight test expects in green.
        vm.insertQuestion(new Question(0, setId, "What is 2+2?", "3", "4", "5", "6", 2, -1, 0));
        vm.insertQuestion(new Question(0, setId, "Capital of France?", "Paris", "Rome", "Oslo", "Bern", 1, -1, 0));
    }

    @After
    public void resetConverter() {
        PdfConverter.instance = null;
    }

    private PdfViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                .putExtra("pdfId", setId).putExtra("sub_name", "Math");
        PdfViewActivity activity = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
        // Idling once after setup runs work the screen posted while starting, before any field or
        // HTML is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void htmlHoldsBothQuestionsTheLabelsAsSetAndAnswersOnlyWhenAsked() {
        PdfViewActivity activity = open();
        // Defaults are checked first: labels on and highlighting off, so (b) 4 appears and no cell
        // has the green style.
        String html = activity.buildHtml(setId, false);
        assertTrue(html.contains("1. What is 2+2?") && html.contains("2. Capital of France?"));
        assertTrue(html.contains("(b) 4"));
        assertFalse(html.contains("color: green"));
        assertTrue(html.contains("id=\"watermark\""));

        // The two public fields are flipped directly, and a new buildHtml call is needed because
        // the earlier string does not change.
        activity.showOptionLabels = false;
        activity.highlightAnswers = true;
        html = activity.buildHtml(setId, false);
        assertFalse(html.contains("(a) "));
        assertTrue(html.contains("<td style=\"color: green;\">4</td>"));
        assertTrue(html.contains("<td style=\"color: green;\">Paris</td>"));
    }

    @Test
    public void settingsSavedInTheSheetComeBackOnReopening() {
        PdfViewActivity activity = open();
        activity.binding.settingsButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.pdf_school)).setText("Green Valley School");
        ((EditText) sheet.findViewById(R.id.pdf_exam)).setText("Final Exam");
        sheet.findViewById(R.id.pdf_save).performClick();
        // Save is expected to close the sheet as well as store the values.
        assertFalse(sheet.isShowing());

        // A second activity is built rather than recreating the first, so the values can only come
        // from what save stored.
        PdfViewActivity reopened = open();
        assertEquals("Green Valley School", reopened.schoolName);
        assertTrue(reopened.buildHtml(setId, false).contains("<h4>Final Exam</h4>"));
    }

    @Test
    public void savingHandsTheHtmlToPdfConverterWithTheFileNameTheCodeBuilds() {
        File[] written = new File[1];
        // The anonymous subclass only records the file it is given, so nothing is rendered and the
        // test reads the name and folder the screen chose.
        PdfConverter.instance = new PdfConverter() {
            @Override
            public void convert(Context context, String html, File file) {
                written[0] = file;
            }
        };
        PdfViewActivity activity = open();
        activity.binding.downloadButton.performClick();
        // The pattern allows any run of digits after Math, so the exact number in the name is not
        // fixed by the test.
        assertTrue(written[0].getName().matches("Math\\d+\\.pdf"));
        assertTrue(written[0].getParent().endsWith("Documents/Test Maker/Pdf"));
    }
}
