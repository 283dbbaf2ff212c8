/*
 * Runs one prepared Room query and turns its rows into a list of model objects, with the integer
 * kind picking the row shape. The callable holds the DAO, whose db field is the database queried,
 * and a query it owns. call() opens a cursor on that database, resolves the needed column indices
 * once, copies each row into a new object, and closes the cursor in a finally block even when
 * mapping throws. Kind 0 yields TestWithCount items, kinds 1 and 2 yield QuestionEntry items, and
 * every other kind yields Question items. The query is released only from finalize, so it stays
 * valid for every call until this object is collected.
 */
package app.quiz.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import model.Question;
import model.QuestionEntry;
import model.TestWithCount;

/**
 * Implements the raw Callable, so call() returns Object and callers must cast the result to the
 * list type that their kind produces.
 */
public final class DatabaseQueryCallable implements Callable {
    /**
     * Picks the row mapping in call(); 0, 1 and 2 have their own branches and any other value,
     * negative ones included, falls to the Question mapping.
     */
    public final int kind;
    public final TestDao dao;
    /**
     * Executed by every call() and released only in finalize.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three values as given with no checks, so a null dao fails only when call() reads
     * dao.db.
     */
    public DatabaseQueryCallable(TestDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery sqlQuery = this.query;
        TestDao dao = this.dao;
        switch (this.kind) {
            case 0: {
                // The false argument tells DBUtil not to copy the cursor into memory first, and
                // null means no cancellation signal, so rows are read from the live cursor.
                Cursor cursor = DBUtil.query(dao.db, sqlQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_id");
                    int testTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "test_title");
                    int testDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "test_Date");
                    int timeTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_taken");
                    int lastScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_score");
                    int totalTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_time");
                    int updateAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateAt");
                    int totalQuestionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalQuestions");
                    // Presized to the row count so the list does not grow while rows are appended;
                    // the loop then walks from before the first row to past the last.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // totalQuestions is read before, and outside, the null test below, so
                        // every row yields an item with its count even when the test itself is
                        // absent.
                        int count = cursor.getInt(totalQuestionsIndex);
                        QuestionEntry questionEntry = null;
                        // The test stays null only when every one of its columns is null
                        if (!cursor.isNull(idIndex) || !cursor.isNull(sIdIndex) || !cursor.isNull(testTitleIndex) || !cursor.isNull(testDateIndex) || !cursor.isNull(timeTakenIndex) || !cursor.isNull(lastScoreIndex) || !cursor.isNull(totalTimeIndex) || !cursor.isNull(updateAtIndex)) {
                            // Once any test column is non-null, the id, sId, score, time and
                            // updateAt fields are read with no null check; only the three text
                            // fields get an explicit null test.
                            QuestionEntry entry = new QuestionEntry();
                            entry.id = cursor.getLong(idIndex);
                            entry.sId = cursor.getLong(sIdIndex);
                            if (cursor.isNull(testTitleIndex)) {
                                entry.testTitle = null;
                            } else {
                                entry.testTitle = cursor.getString(testTitleIndex);
                            }
                            if (cursor.isNull(testDateIndex)) {
                                entry.testDate = null;
                            } else {
                                entry.testDate = cursor.getString(testDateIndex);
                            }
                            if (cursor.isNull(timeTakenIndex)) {
                                entry.timeTaken = null;
                            } else {
                                entry.timeTaken = cursor.getString(timeTakenIndex);
                            }
                            entry.lastScore = cursor.getInt(lastScoreIndex);
                            entry.totalTime = cursor.getInt(totalTimeIndex);
                            entry.updateAt = cursor.getLong(updateAtIndex);
                            questionEntry = entry;
                        }
                        // Example: a row whose eight test columns are all NULL and whose
                        // totalQuestions is 5 becomes a TestWithCount with test null and count 5.
                        TestWithCount testWithCount = new TestWithCount();
                        testWithCount.test = questionEntry;
                        testWithCount.count = count;
                        arrayList.add(testWithCount);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Kinds 1 and 2 map rows identically, one QuestionEntry per row; any difference
            // between them lies in the query supplied by the caller.
            case 1: {
                Cursor cursor = DBUtil.query(dao.db, sqlQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_id");
                    int testTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "test_title");
                    int testDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "test_Date");
                    int timeTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_taken");
                    int lastScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_score");
                    int totalTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_time");
                    int updateAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateAt");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Unlike kind 0, every row produces an entry here, with no check for a row
                        // whose columns are all NULL.
                        QuestionEntry questionEntry = new QuestionEntry();
                        questionEntry.id = cursor.getLong(idIndex);
                        questionEntry.sId = cursor.getLong(sIdIndex);
                        if (cursor.isNull(testTitleIndex)) {
                            questionEntry.testTitle = null;
                        } else {
                            questionEntry.testTitle = cursor.getString(testTitleIndex);
                        }
                        if (cursor.isNull(testDateIndex)) {
                            questionEntry.testDate = null;
                        } else {
                            questionEntry.testDate = cursor.getString(testDateIndex);
                        }
                        if (cursor.isNull(timeTakenIndex)) {
                            questionEntry.timeTaken = null;
                        } else {
                            questionEntry.timeTaken = cursor.getString(timeTakenIndex);
                        }
                        questionEntry.lastScore = cursor.getInt(lastScoreIndex);
                        questionEntry.totalTime = cursor.getInt(totalTimeIndex);
                        questionEntry.updateAt = cursor.getLong(updateAtIndex);
                        arrayList.add(questionEntry);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                Cursor cursor = DBUtil.query(dao.db, sqlQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "s_id");
                    int testTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "test_title");
                    int testDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "test_Date");
                    int timeTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_taken");
                    int lastScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_score");
                    int totalTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_time");
                    int updateAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateAt");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        QuestionEntry questionEntry = new QuestionEntry();
                        questionEntry.id = cursor.getLong(idIndex);
                        questionEntry.sId = cursor.getLong(sIdIndex);
                        if (cursor.isNull(testTitleIndex)) {
                            questionEntry.testTitle = null;
                        } else {
                            questionEntry.testTitle = cursor.getString(testTitleIndex);
                        }
                        if (cursor.isNull(testDateIndex)) {
                            questionEntry.testDate = null;
                        } else {
                            questionEntry.testDate = cursor.getString(testDateIndex);
                        }
                        if (cursor.isNull(timeTakenIndex)) {
                            questionEntry.timeTaken = null;
                        } else {
                            questionEntry.timeTaken = cursor.getString(timeTakenIndex);
                        }
                        questionEntry.lastScore = cursor.getInt(lastScoreIndex);
                        questionEntry.totalTime = cursor.getInt(totalTimeIndex);
                        questionEntry.updateAt = cursor.getLong(updateAtIndex);
                        arrayList.add(questionEntry);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Every kind other than 0, 1 and 2 maps rows to Question objects through the
            // ten-argument constructor.
            default: {
                Cursor cursor = DBUtil.query(dao.db, sqlQuery, false, null);
                try {
                    int questionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionId");
                    int quizCatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizCatId");
                    int questionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questions");
                    int optionAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionA");
                    int optionBIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionB");
                    int optionCIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionC");
                    int optionDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionD");
                    int correctAnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "correctAns");
                    int selectedAnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedAns");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long questionId = cursor.getLong(questionIdIndex);
                        long quizCatId = cursor.getLong(quizCatIdIndex);
                        // Text columns are null-tested so a SQL NULL reaches the Question as a
                        // Java null; the two ids and the three integer columns are read directly.
                        String questionText = cursor.isNull(questionsIndex) ? null : cursor.getString(questionsIndex);
                        String optionA = cursor.isNull(optionAIndex) ? null : cursor.getString(optionAIndex);
                        String optionB = cursor.isNull(optionBIndex) ? null : cursor.getString(optionBIndex);
                        String optionC = cursor.isNull(optionCIndex) ? null : cursor.getString(optionCIndex);
                        String optionD = cursor.isNull(optionDIndex) ? null : cursor.getString(optionDIndex);
                        // Arguments follow the constructor's order: the two ids, the question
                        // text, the four options, then correctAns, selectedAns and status.
                        Question question = new Question(questionId, quizCatId, questionText, optionA, optionB, optionC, optionD, cursor.getInt(correctAnsIndex), cursor.getInt(selectedAnsIndex), cursor.getInt(statusIndex));
                        arrayList.add(question);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
