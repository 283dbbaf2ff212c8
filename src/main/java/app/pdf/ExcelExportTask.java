/*
 * Writes every question of one test to an .xlsx workbook in exportDir, then reports back through
 * the given handler. A header row holds six column titles, and each question fills one later row
 * with its text, four options and correct answer. On success the handler receives TaskRunnable
 * mode 7 with the written file after a delay. Any exception while opening, filling or finishing
 * the workbook is posted at once as TaskRunnable mode 8 with the exception.
 */
package app.pdf;

import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

import app.listeners.TaskRunnable;

import android.os.Handler;

import com.google.android.gms.internal.ads.yu;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

import model.Question;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class ExcelExportTask implements Runnable {

    public final QuestionsEditActivity activity;
    public final File exportDir;
    public final String fileName;
    public final long testId;
    public final Handler handler;

    public ExcelExportTask(QuestionsEditActivity activity, File exportDir, String fileName, long testId, Handler handler) {
        this.activity = activity;
        this.exportDir = exportDir;
        this.fileName = fileName;
        this.testId = testId;
        this.handler = handler;
    }

    @Override
    public void run() {
        final long testId = this.testId;
        Handler handler = this.handler;
        QuestionsEditActivity activity = this.activity;

        String name = yu.k(new StringBuilder(), this.fileName, ".xlsx");
        File excelFile = new File(exportDir, name);
        // The try-with-resources closes the stream on both paths, but a file already created by
        // the stream stays on disk if writing fails partway.
        try (FileOutputStream output = new FileOutputStream(excelFile.getPath())) {
            // The two strings are the application name and version written into the workbook's
            // metadata.
            Workbook workbook = new Workbook(output, "test_maker", "3.0");
            // The sheet takes the same name as the file, without the extension.
            Worksheet sheet = workbook.newWorksheet(this.fileName);
            sheet.value(0, 0, "QUESTION");
            sheet.value(0, 1, "OPTION 1");
            sheet.value(0, 2, "OPTION 2");
            sheet.value(0, 3, "OPTION 3");
            sheet.value(0, 4, "OPTION 4");
            sheet.value(0, 5, "CORRECT ANS");

            ArrayList<Question> questionList = activity.viewModel.getQuestionsByTest(testId);
            // Data rows start at 1 because row 0 is the header, so the question at list index 2
            // lands in row 3.
            for (int r = 0; r < questionList.size(); r++) {
                sheet.value(r + 1, 0, questionList.get(r).questions);
                sheet.value(r + 1, 1, questionList.get(r).optionA);
                sheet.value(r + 1, 2, questionList.get(r).optionB);
                sheet.value(r + 1, 3, questionList.get(r).optionC);
                sheet.value(r + 1, 4, questionList.get(r).optionD);
                sheet.value(r + 1, 5, questionList.get(r).correctAns); // Correct Answer (integer)
            }
            // finish writes the remaining workbook parts and must run before the stream is closed,
            // or the file is incomplete.
            workbook.finish();
            // The success runnable receives the file after 2000 ms; the failure path posts without
            // a delay.
            handler.postDelayed(new TaskRunnable(7, activity, excelFile), 2000);
        } catch (Exception e) {
            handler.post(new TaskRunnable(8, activity, e));
        }
    }

}
