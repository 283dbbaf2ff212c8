package backup;

import app.listeners.SaveEntryFunction;
import app.listeners.StringLookupFunction;
import app.viewmodel.TestViewModel;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import export.ExportHelper;

import model.Question;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.dhatim.fastexcel.Worksheet;
import org.dhatim.fastexcel.reader.Cell;
import org.dhatim.fastexcel.reader.Row;

/**
 * MainActivity's controller for the spreadsheet, backup and AI work: runs it on {@link #executor},
 * posts results through {@link #handler}, and shows the loading dialog while it runs.
 */
public final class BackupManager {
    public ExecutorService executor;
    public Handler handler;
    public MainActivity activity;
    public TestViewModel viewModel;
    public ExportHelper exportHelper;
    /** Category name to id (MainActivity.getCategoryId). */
    public StringLookupFunction lookup;
    /** Saves a new quiz set (title, category id) and returns its id. */
    public SaveEntryFunction saveCallback;

    /**
     * This shows or dismisses the ExportHelper. setBusy and setProgressVisible do exactly the
     * same.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            exportHelper.show();
        } else {
            exportHelper.dismiss();
        }
    }

    public void setBusy(boolean busy) {
        setLoading(busy);
    }

    public void setProgressVisible(boolean visible) {
        setLoading(visible);
    }

    /** Opens a written file with the app that handles it, through the FileProvider. */
    public void openFile(File file) {
        // The authority is the package name plus ".fileprovider", so it must match the provider
        // declared under that name.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Names ending in .zip open as zip, and every other file opens as an xlsx workbook.
        intent.setDataAndType(uri, file.getName().endsWith(".zip")
                ? "application/zip" : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // Without this flag, the chosen app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Open file"));
    }

    /** Saves a new quiz set titled {@code title} under category {@code categoryId}; returns its id. */
    public long saveTest(String title, long categoryId) {
        // The result is unboxed, so a null from the callback throws NullPointerException.
        return ((Long) saveCallback.apply(title, Long.valueOf(categoryId))).longValue();
    }

    public static String readCell(Row row, int index) {
        return getCellText(row, index).trim();
    }

    /** The CORRECT ANS column (index 5) as a number; 0 when it is not one. */
    public static int readAnswer(Row row) {
        try {
            // Parsing as a double accepts cells like "2.0", and the cast truncates, so "2.9" gives
            // 2. A missing cell reads as "" and gives 0.
            return (int) Double.parseDouble(readCell(row, 5));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getCellText(Row row, int index) {
        // A missing cell reads as an empty string, never null.
        return row.getOptionalCell(index).map(Cell::getText).orElse("");
    }

    /** A valid worksheet name from a set's title. */
    public static String sheetName(String title) {
        // Characters that Excel forbids in sheet names become _. For example, "Unit 1/2" becomes
        // "Unit 1_2", and a null or blank title becomes "Sheet".
        String name = title == null ? "" : title.replaceAll("[\\[\\]:*?/\\\\]", "_").trim();
        if (name.isEmpty()) name = "Sheet";
        // Excel allows at most 31 characters, so longer names are cut to the first 31.
        return name.length() > 31 ? name.substring(0, 31) : name;
    }

    /** QUESTION, OPTION 1-4, CORRECT ANS in row 0. */
    public static void writeHeader(Worksheet sheet) {
        String[] header = {"QUESTION", "OPTION 1", "OPTION 2", "OPTION 3", "OPTION 4", "CORRECT ANS"};
        for (int c = 0; c < header.length; c++) {
            sheet.value(0, c, header[c]);
        }
    }

    /** One row per question from row 1. */
    public static void writeRows(Worksheet sheet, ArrayList questions) {
        // Row 0 holds the header, so question r goes to row r + 1.
        for (int r = 0; r < questions.size(); r++) {
            Question q = (Question) questions.get(r);
            sheet.value(r + 1, 0, q.questions);
            sheet.value(r + 1, 1, q.optionA);
            sheet.value(r + 1, 2, q.optionB);
            sheet.value(r + 1, 3, q.optionC);
            sheet.value(r + 1, 4, q.optionD);
            sheet.value(r + 1, 5, q.correctAns);
        }
    }

    /** The topic of a generation prompt ("... for TOPIC with ..."), used as the new set's title. */
    public static String extractTitle(String prompt) {
        // For example, "Make 10 questions for World War II with 4 options" gives "World War II".
        // If either marker is missing, the result is "Generated Test".
        int start = prompt.indexOf(" for ");
        int end = prompt.indexOf(" with ", start + 1);
        if (start < 0 || end < 0) return "Generated Test";
        return prompt.substring(start + 5, end).trim();
    }

    /** Extracts every file of the zip straight into {@code targetDir}. */
    public static void unzip(File zip, File targetDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) continue;
                // Only the last part of each entry name is kept, so files from nested folders land
                // flat in targetDir, and equal names overwrite each other.
                try (OutputStream out = new FileOutputStream(new File(targetDir, new File(entry.getName()).getName()))) {
                    int read;
                    // read returns -1 at the end of the current entry, which ends this loop.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    /**
     * Children are deleted first because a directory must be empty to be deleted. listFiles is
     * null for a plain file, and failed deletes are ignored.
     */
    public static void deleteDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDirectory(f);
            }
        }
        dir.delete();
    }
}
