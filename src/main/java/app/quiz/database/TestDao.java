/*
 * Wraps the generated quiz database. The constructor builds one insert adapter or shared statement
 * per operation, each taken by kind from a few shared classes, while getRandomQuestionsForTests
 * builds its query at call time. Some fields are aliases: db for database, and insertAdapter for
 * insertQuestionAdapter. The random query asserts it is not on the main thread before reading, and
 * it returns built Question objects rather than a cursor.
 */
package app.quiz.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.quiz.creator.question.testmaker.Database.TestDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import database.UpdateScoreStatement;
import model.Question;

/** The quiz sets' and questions' DAO (Test_database), written the way Room generates it. */
public final class TestDao {
    public final TestDatabase_Impl database;
    public final TestDatabase_Impl db;
    public final QuestionInsertAdapter insertTestAdapter;
    public final QuestionInsertAdapter insertQuestionAdapter;
    public final QuestionInsertAdapter insertAdapter;
    public final EntityDeleteUpdateAdapter updateAdapter;
    public final FolderDao deleteTestStatement;
    public final FolderDao deleteQuestionStatement;
    public final FolderDao deleteQuestionsStatement;
    public final FolderDao updateTimeStatement;
    public final FolderDao updateTitleStatement;
    public final DeleteByIdStatement deleteStatement;
    public final DeleteByIdStatement deleteRelatedStatement;
    public final UpdateStatement updateStatement;
    public final UpdateScoreStatement updateScoreStatement;

    public TestDao(TestDatabase_Impl database) {
        this.database = database;
        this.db = database;
        insertTestAdapter = new QuestionInsertAdapter(database, 0);
        insertQuestionAdapter = new QuestionInsertAdapter(database, 1);
        // An alias rather than a second adapter; both names insert into Question_database.
        insertAdapter = insertQuestionAdapter;
        updateAdapter = new EntityDeleteUpdateAdapter(database, 2);
        deleteTestStatement = new FolderDao(database, 0);
        deleteQuestionStatement = new FolderDao(database, 1);
        deleteQuestionsStatement = new FolderDao(database, 2);
        updateTimeStatement = new FolderDao(database, 3);
        updateTitleStatement = new FolderDao(database, 4);
        // Kind 0 removes the questions of every set in a category and kind 1 removes the sets
        // themselves; they must run in that order, because kind 0's subquery finds the questions
        // through the sets.
        deleteStatement = new DeleteByIdStatement(database, 0);
        deleteRelatedStatement = new DeleteByIdStatement(database, 1);
        updateStatement = new UpdateStatement(database);
        updateScoreStatement = new UpdateScoreStatement(database);
    }

    /** Up to {@code limit} questions drawn at random from the given quiz sets. */
    public final List<Question> getRandomQuestionsForTests(int limit, List testIds) {
        // The IN list gets one placeholder per id, so the SQL text changes with the list size; for
        // example, three ids give "IN (?,?,?) ORDER BY RANDOM() LIMIT ?".
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM Question_database WHERE quizCatId IN (");
        int size = testIds.size();
        StringUtil.appendPlaceholders(sb, size);
        // SQLite orders all matching rows by RANDOM() before LIMIT cuts them, so each call can
        // return a different selection in a different order.
        sb.append(") ORDER BY RANDOM() LIMIT ?");
        // Takes size + 1 arguments: the ids at indexes 1 to size and the limit at size + 1, so
        // with three ids the limit binds at index 4.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), size + 1);
        int index = 1;
        for (Object id : testIds) {
            // A null id binds NULL, which equals no quizCatId in SQL, so it matches no rows.
            if (id == null) {
                query.bindNull(index);
            } else {
                // Each non-null id must be a Long; an Integer element throws ClassCastException
                // here.
                query.bindLong(index, (Long) id);
            }
            index++;
        }
        // By now index has moved past the last id, so the limit lands on the final placeholder; in
        // SQLite a negative limit means no limit.
        query.bindLong(index, limit);
        // Throws on the main thread unless the database was built to allow main-thread queries.
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int questionId = CursorUtil.getColumnIndexOrThrow(cursor, "questionId");
            int quizCatId = CursorUtil.getColumnIndexOrThrow(cursor, "quizCatId");
            int questions = CursorUtil.getColumnIndexOrThrow(cursor, "questions");
            int optionA = CursorUtil.getColumnIndexOrThrow(cursor, "optionA");
            int optionB = CursorUtil.getColumnIndexOrThrow(cursor, "optionB");
            int optionC = CursorUtil.getColumnIndexOrThrow(cursor, "optionC");
            int optionD = CursorUtil.getColumnIndexOrThrow(cursor, "optionD");
            int correctAns = CursorUtil.getColumnIndexOrThrow(cursor, "correctAns");
            int selectedAns = CursorUtil.getColumnIndexOrThrow(cursor, "selectedAns");
            int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            List<Question> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // NULL text columns stay null, while numbers come from getLong and getInt, so a
                // NULL number column reads as 0.
                list.add(new Question(cursor.getLong(questionId), cursor.getLong(quizCatId),
                        cursor.isNull(questions) ? null : cursor.getString(questions),
                        cursor.isNull(optionA) ? null : cursor.getString(optionA),
                        cursor.isNull(optionB) ? null : cursor.getString(optionB),
                        cursor.isNull(optionC) ? null : cursor.getString(optionC),
                        cursor.isNull(optionD) ? null : cursor.getString(optionD),
                        cursor.getInt(correctAns), cursor.getInt(selectedAns), cursor.getInt(status)));
            }
            return list;
        } finally {
            cursor.close();
            // The query is released together with the cursor because it is used only once, unlike
            // the live-data callable that keeps its query for reruns.
            query.release();
        }
    }

    /**
     * The same query under a second name, passing the same arguments through unchanged.
     */
    public final List<Question> getRandomQuestions(int limit, List testIds) {
        return getRandomQuestionsForTests(limit, testIds);
    }
}
