/*
 * Background job that writes tests and their questions into an .xlsx file in an exports folder
 * under the app's external files directory, then reports back through the owner's Handler. With
 * includeAll it exports every test in category quizId, one worksheet per test; otherwise it
 * exports only the test whose id is quizId. Success posts FileResultTask kind 0 with the file, an
 * empty result posts ExcelTask kind 1, and any exception posts ErrorTask kind 0.
 */
package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import model.QuestionEntry;

import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

public final class XlsxExporter implements Runnable {
    public final BackupManager owner;
    public final String fileName;
    public final boolean includeAll;
    public final long quizId;

    public XlsxExporter(
            BackupManager owner,
            String fileName,
            boolean includeAll,
            long quizId) {
        this.owner = owner;
        this.fileName = fileName;
        this.includeAll = includeAll;
        this.quizId = quizId;
    }

    @Override
    public final void run() {
        Handler handler = owner.handler;
        try {
            File dir = new File(
                    owner.activity.getExternalFilesDir(null),
                    "exports");
            // The result of mkdirs is not checked; if the folder cannot be created, the
            // FileOutputStream below throws and the error path runs.
            if (!dir.exists()) dir.mkdirs();
            // Characters not allowed in file names become underscores, so "Math: Unit 1/2" becomes
            // "Math_ Unit 1_2"; a null name becomes "file". An existing file with the same name is
            // overwritten.
            String name = this.fileName != null ? this.fileName.replaceAll("[\\\\/:*?\"<>|]", "_") : "file";
            File file = new File(dir, name + ".xlsx");
            // The resources close in reverse order when the block exits, including on the early
            // return, so the workbook finishes writing before the stream closes.
            try (FileOutputStream fos = new FileOutputStream(file);
                 Workbook writer = new Workbook(fos, "Test Maker", "3.0")) {
                List<QuestionEntry> quizzes = this.includeAll
                        ? owner.viewModel.getTestsByCategory(this.quizId)
                        : Collections.singletonList(owner.viewModel.getTestById(this.quizId));
                // When nothing is found, including a single test that no longer exists, the empty
                // result is reported and the file just created is left in place.
                if (quizzes == null || quizzes.isEmpty() || quizzes.get(0) == null) {
                    // fastexcel refuses to close a workbook without a sheet.
                    writer.newWorksheet("Sheet1");
                    handler.post(new ExcelTask(owner, 1));
                    return;
                }
                for (QuestionEntry quiz : quizzes) {
                    // Null tests are skipped.
                    if (quiz == null) continue;
                    // Each test gets its own worksheet: a header row, then its questions looked up
                    // by the test's id.
                    Worksheet sheet = writer.newWorksheet(BackupManager.sheetName(quiz.testTitle));
                    BackupManager.writeHeader(sheet);
                    BackupManager.writeRows(sheet, owner.viewModel.getQuestionsByTest(quiz.id));
                }
            }
            // Posted only after try-with-resources has closed the file, so the receiver gets a
            // complete workbook.
            handler.post(new FileResultTask(owner, file, 0));
        } catch (Exception e) {
            Log.e("FileManager", "shareXLSX error", e);
            handler.post(new ErrorTask(owner, e, 0));}
    }
}
