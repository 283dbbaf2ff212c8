package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import app.listeners.SaveEntryFunction;

import model.Question;

import org.dhatim.fastexcel.reader.Row;
import org.dhatim.fastexcel.reader.Sheet;

import android.util.Log;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Applied to each sheet of a workbook (kinds 0 and 2) or each row of one sheet (kinds 1 and 3);
 * kinds 0 and 1 are the import path, 2 and 3 the restore path, differing only in log text.
 */
public final class SheetImporter implements Consumer {
    // 0 and 2 read a whole sheet, 1 and 3 read a single row of it
    public final int kind;

    public final BackupManager owner;
    public final long quizId;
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
                ArrayList questions = this.questions;
                Sheet file = (Sheet) obj;
                BackupManager owner = this.owner;
                // The saved entry's id, not the incoming quizId, is what every row's question gets
                // as its testId.
                final long quizId = ((Long) ((SaveEntryFunction) owner.saveCallback).apply(file.getName(), Long.valueOf(this.quizId))).longValue();
                Stream rows;
                // Any stream failure is logged and the sheet is abandoned, so one bad sheet does
                // not stop the other sheets.
                try { rows = file.openStream();
                    try {
                        final SheetImporter importer = new SheetImporter(owner, quizId, questions, 1);
                        // The first row is skipped as the header; a sheet with only a header adds
                        // no questions.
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
                // These read the fields of the row importer built in case 0, so quizId here is the
                // id returned by saveEntry.
                long j = quizId;
                ArrayList<Question> arrayList = questions;
                Row sheetRow = (Row) obj;
                this.owner.getClass();
                try {
                    String readCell = BackupManager.readCell(sheetRow, 0);
                    // A row with an empty first cell is treated as blank and skipped, even if its
                    // option cells hold text.
                    if (readCell.isEmpty()) return;

                    Question question = new Question();
                    question.quizCatId = j;
                    question.questions = readCell;
                    question.optionA = BackupManager.readCell(sheetRow, 1);
                    question.optionB = BackupManager.readCell(sheetRow, 2);
                    question.optionC = BackupManager.readCell(sheetRow, 3);
                    question.optionD = BackupManager.readCell(sheetRow, 4);

                    int readAnswer = BackupManager.readAnswer(sheetRow);
                    // An answer outside 1..4 falls back to 1; for example 0 or 7 becomes 1, and 3
                    // stays 3.
                    question.correctAns =
                            (readAnswer >= 1 && readAnswer <= 4) ? readAnswer : 1;

                    arrayList.add(question);

                    return;
                } catch (Exception e) {
                    Log.e("FileManager", "row parse error", e);
                    return;
                }
            }

            case 2: {
                ArrayList arrayList2 = this.questions;
                Sheet sheetFile = (Sheet) obj;
                BackupManager backupManager2 = this.owner;
                // Same as case 0, but each row goes to a kind 3 importer.
                final long quizId2 = ((Long) ((SaveEntryFunction) backupManager2.saveCallback).apply(sheetFile.getName(), Long.valueOf(this.quizId))).longValue();
                Stream rows2;
                try { rows2 = sheetFile.openStream();
                    try {
                        final SheetImporter importer2 = new SheetImporter(backupManager2, quizId2, arrayList2, 3);
                        rows2.skip(1L).forEach(importer2);
                } catch (Throwable th2) {
                    if (rows2 != null) {
                        try {
                            rows2.close();
                        } catch (Throwable th23) {
                            th2.addSuppressed(th23);
                        }
                    }
                    throw th2;
                }
                    rows2.close();
                } catch (Exception e2) {
                    Log.e("FileManager", "restore sheet stream", e2);
                }
                return;
            }

            // Kind 3, and any kind other than 0 to 2, parses one row as in case 1.
            default: {
                long j2 = quizId;
                ArrayList<Question> arrayList3 = questions;
                Row sheetRow3 = (Row) obj;
                this.owner.getClass();
                try {
                    String readCell3 = BackupManager.readCell(sheetRow3, 0);
                    if (readCell3.isEmpty()) return;
                    Question question3 = new Question();
                    question3.quizCatId = j2;
                    question3.questions = readCell3;
                    question3.optionA = BackupManager.readCell(sheetRow3, 1);
                    question3.optionB = BackupManager.readCell(sheetRow3, 2);
                    question3.optionC = BackupManager.readCell(sheetRow3, 3);
                    question3.optionD = BackupManager.readCell(sheetRow3, 4);

                    int readAnswer3 = BackupManager.readAnswer(sheetRow3);
                    question3.correctAns =
                            readAnswer3 >= 1 && readAnswer3 <= 4
                                    ? readAnswer3 : 1;

                    arrayList3.add(question3);

                    return;
                } catch (Exception e3) {
                    Log.e("FileManager", "restore row error", e3);
                    return;
                }
            }
        }
    }
}
