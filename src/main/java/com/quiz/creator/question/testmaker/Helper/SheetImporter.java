/*
 * Consumer that turns workbook sheets and rows into Question objects gathered in one shared list.
 * A sheet kind (0 for import, 2 for restore) saves a test named after the sheet through
 * owner.saveCallback. It then streams the sheet's rows into a new row importer (kind 1 or 3) bound
 * to the saved id. Row kinds read the question text, four options and the answer into one Question
 * each. Kinds 0/1 and 2/3 differ only in their log tags. The list is appended to without locking.
 */
package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import model.Question;

import org.dhatim.fastexcel.reader.Row;
import org.dhatim.fastexcel.reader.Sheet;

import android.util.Log;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.stream.Stream;

public final class SheetImporter implements Consumer {
    // 0 and 2 read a whole sheet, 1 and 3 read a single row of it
    public final int kind;

    public final BackupManager owner;
    public final long quizId;
    /**
     * Shared by a sheet importer and every row importer it creates, so rows end up in one list in
     * stream order.
     */
    public final ArrayList questions;

    public SheetImporter(BackupManager owner, long quizId, ArrayList questions, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.quizId = quizId;
        this.questions = questions;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Sheet sheet = (Sheet) obj;
                // saveCallback receives the sheet name and the incoming quizId and has to return a
                // Long, which becomes the id of every question from this sheet. Exceptions thrown
                // here fall outside the catch below and reach the caller.
                final long savedId = ((Long) owner.saveCallback.apply(sheet.getName(), Long.valueOf(this.quizId))).longValue();
                Stream rows;
                // The inner catch closes the row stream on error, attaches any close failure as
                // suppressed, and rethrows. The outer catch then logs the error, so one bad sheet
                // does not stop the remaining sheets.
                try { rows = sheet.openStream();
                    try {
                        final SheetImporter importer = new SheetImporter(owner, savedId, questions, 1);
                        // skip(1) drops the first row as the header, so data is read from the
                        // second row on.
                        rows.skip(1L).forEach(importer);
                } catch (Throwable th) {
                    if (rows != null) {
                        try {
                            rows.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                    rows.close();
                } catch (Exception e) {
                    Log.e("FileManager", "sheet stream error", e);
                }
                return;
            }

            case 1: {
                Row sheetRow = (Row) obj;
                try {
                    String text = BackupManager.readCell(sheetRow, 0);
                    // A row with empty question text, such as a trailing blank row, is skipped
                    // without logging.
                    if (text.isEmpty()) return;

                    Question question = new Question();
                    question.quizCatId = quizId;
                    question.questions = text;
                    question.optionA = BackupManager.readCell(sheetRow, 1);
                    question.optionB = BackupManager.readCell(sheetRow, 2);
                    question.optionC = BackupManager.readCell(sheetRow, 3);
                    question.optionD = BackupManager.readCell(sheetRow, 4);

                    int answer = BackupManager.readAnswer(sheetRow);
                    // An answer outside 1 to 4, such as 0 or 5, becomes 1, the first option.
                    question.correctAns =
                            (answer >= 1 && answer <= 4) ? answer : 1;

                    questions.add(question);

                    return;
                } catch (Exception e) {
                    // A failing row is logged and skipped; the rows around it are still imported.
                    Log.e("FileManager", "row parse error", e);
                    return;
                }
            }

            // Same steps as kind 0, but it creates kind 3 row importers and uses restore log tags.
            case 2: {
                Sheet sheet = (Sheet) obj;
                final long savedId = ((Long) owner.saveCallback.apply(sheet.getName(), Long.valueOf(this.quizId))).longValue();
                Stream rows;
                try { rows = sheet.openStream();
                    try {
                        final SheetImporter importer = new SheetImporter(owner, savedId, questions, 3);
                        rows.skip(1L).forEach(importer);
                } catch (Throwable th) {
                    if (rows != null) {
                        try {
                            rows.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                    rows.close();
                } catch (Exception e) {
                    Log.e("FileManager", "restore sheet stream", e);
                }
                return;
            }

            // Same as kind 1 apart from the log tag; kind 2 creates these importers.
            default: {
                Row sheetRow = (Row) obj;
                try {
                    String text = BackupManager.readCell(sheetRow, 0);
                    if (text.isEmpty()) return;
                    Question question = new Question();
                    question.quizCatId = quizId;
                    question.questions = text;
                    question.optionA = BackupManager.readCell(sheetRow, 1);
                    question.optionB = BackupManager.readCell(sheetRow, 2);
                    question.optionC = BackupManager.readCell(sheetRow, 3);
                    question.optionD = BackupManager.readCell(sheetRow, 4);

                    int answer = BackupManager.readAnswer(sheetRow);
                    question.correctAns =
                            answer >= 1 && answer <= 4
                                    ? answer : 1;

                    questions.add(question);

                    return;
                } catch (Exception e) {
                    Log.e("FileManager", "restore row error", e);
                    return;
                }
            }
        }
    }
}
