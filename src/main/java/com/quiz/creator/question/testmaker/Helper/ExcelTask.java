/*
 * Runs one step of the spreadsheet work for a BackupManager, chosen by kind. Kind 0 turns each
 * category that has tests into its own .xlsx with one worksheet per test, packs them into a
 * time-stamped zip under Documents/Test Maker, and posts a FileResultTask or ErrorTask back
 * through owner.handler. Kind 6 writes a one-row sample workbook in the same way. Every other kind
 * only clears the loading state and shows a toast, so it must run on the main thread.
 */
package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import model.CategoryItem;
import model.QuestionEntry;

import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Kind 0 writes the backup zip (one workbook per category) and kind 6 the sample file, both on the
 * owner's executor; kinds 1, 4, 5 and 7 report an empty result on the main thread.
 */
public final class ExcelTask implements Runnable {
    /**
     * Provides activity, viewModel, handler and setLoading; the background kinds reach the UI only
     * through owner.handler.
     */
    public final BackupManager owner;
    public final int kind;

    public ExcelTask(BackupManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Documents/Test Maker, where the sample and the backups go. */
    public static File outputDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Test Maker");
        // Creates the folder when it is missing, so the streams below can open files inside it.
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Each workbook is written here first and then copied into the zip; the finally
                // block deletes this folder after both success and failure.
                File tempDir = new File(owner.activity.getCacheDir(), "backup_temp");
                try {
                    tempDir.mkdirs();
                    // Locale.US keeps the stamp in ASCII digits whatever the device locale is; the
                    // stamp is precise to the second.
                    String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                    File zip = new File(outputDir(), "Test_Maker_Backup_" + stamp + ".zip");
                    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                        HashSet<String> names = new HashSet<>();
                        for (Object c : owner.viewModel.getAllCategories()) {
                            CategoryItem category = (CategoryItem) c;
                            ArrayList tests = owner.viewModel.getTestsByCategory(category.id);
                            // A category with no tests adds no entry, so a database with only
                            // empty categories gives a zip with no entries.
                            if (tests.isEmpty()) continue;
                            // Each of \ / : * ? " < > | becomes an underscore, so "Math/Physics"
                            // and "Math:Physics" both give base "Math_Physics" and the second is
                            // stored as "Math_Physics (2).xlsx".
                            String base = category.catName.replaceAll("[\\\\/:*?\"<>|]", "_");
                            String name = base + ".xlsx";
                            // A second category of the same name goes in as "Name (2).xlsx", and so on.
                            for (int n = 2; !names.add(name); n++) name = base + " (" + n + ").xlsx";
                            File file = new File(tempDir, name);
                            // The workbook and its stream close at the end of this block, before
                            // the copy below, so the zip gets the finished file.
                            try (FileOutputStream fos = new FileOutputStream(file);
                                 Workbook workbook = new Workbook(fos, "Test Maker", "3.0")) {
                                for (Object t : tests) {
                                    QuestionEntry test = (QuestionEntry) t;
                                    Worksheet sheet = workbook.newWorksheet(BackupManager.sheetName(test.testTitle));
                                    BackupManager.writeHeader(sheet);
                                    BackupManager.writeRows(sheet, owner.viewModel.getQuestionsByTest(test.id));
                                }
                            }
                            // The entry name is the de-duplicated file name, so no two entries
                            // clash.
                            out.putNextEntry(new ZipEntry(name));
                            try (FileInputStream in = new FileInputStream(file)) {
                                in.transferTo(out);
                            }
                            out.closeEntry();
                        }
                    }
                    // Posted only after the zip stream has closed; kind 2 is the backup-complete
                    // dialog.
                    owner.handler.post(new FileResultTask(owner, zip, 2));
                } catch (Exception e) {
                    Log.e("FileManager", "backup error", e);
                    // ErrorTask kind 1 shows "Backup failed: " followed by the exception message.
                    owner.handler.post(new ErrorTask(owner, e, 1));
                } finally {
                    BackupManager.deleteDirectory(tempDir);
                }
                return;
            }
            case 6: {
                // Saved beside the backups; a file of this name already there is truncated and
                // rewritten.
                File file = new File(outputDir(), "Sample_Format.xlsx");
                try (FileOutputStream fos = new FileOutputStream(file);
                     Workbook workbook = new Workbook(fos, "Test Maker", "3.0")) {
                    Worksheet sheet = workbook.newWorksheet("Sample Test");
                    BackupManager.writeHeader(sheet);
                    // Row 0 holds writeHeader's header; row 1 holds the question, four options in
                    // columns 1 to 4, and in column 5 the value 2, which points at the second
                    // option, Paris, counting from 1.
                    sheet.value(1, 0, "What is the capital of France?");
                    sheet.value(1, 1, "Berlin");
                    sheet.value(1, 2, "Paris");
                    sheet.value(1, 3, "Rome");
                    sheet.value(1, 4, "Madrid");
                    sheet.value(1, 5, 2);
                } catch (Exception e) {
                    Log.e("FileManager", "sample error", e);
                    owner.handler.post(new ErrorTask(owner, e, 2));
                    // Returning here means a failed write posts only the error and never the
                    // success dialog.
                    return;
                }
                // Posted after the try has closed the workbook; kind 1 is the sample-saved dialog.
                owner.handler.post(new FileResultTask(owner, file, 1));
                return;
            }
            case 1:
                owner.setLoading(false);
                Toast.makeText(owner.activity, "No tests found to export", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                owner.setLoading(false);
                Toast.makeText(owner.activity, "No response from AI. Please try again.", Toast.LENGTH_LONG).show();
                return;
            case 5:
                owner.setLoading(false);
                Toast.makeText(owner.activity, "No questions generated. Please try again.", Toast.LENGTH_LONG).show();
                return;
            // Every kind not matched above, 7 included, reports an empty backup.
            default:
                owner.setLoading(false);
                Toast.makeText(owner.activity, "No XLSX files found in the backup", Toast.LENGTH_LONG).show();
        }
    }
}
