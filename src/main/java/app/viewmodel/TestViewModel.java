/*
 * Backs the quiz screens with two Room databases: "Test_database", which holds the tests and their
 * questions, and "Cat_database", which holds the categories. The constructor builds each shared
 * instance if it is still null, attaches their DAOs to an AppRepository, and exposes category
 * LiveData. It also exposes `counts`, which switches to a new test query each time
 * `selectedCategory` changes, starting from an "All" item with id -1. The remaining methods are
 * direct reads and writes through the repository's DAOs. Reads map cursor columns by name into
 * CategoryItem, QuestionEntry or Question objects. Each write runs a single statement inside a
 * transaction, and many short methods at the end simply forward to these under other names.
 */
package app.viewmodel;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quiz.creator.question.testmaker.Database.CatDatabase;
import com.quiz.creator.question.testmaker.Database.CatDatabase_Impl;
import com.quiz.creator.question.testmaker.Database.TestDatabase;
import com.quiz.creator.question.testmaker.Database.TestDatabase_Impl;

import app.quiz.database.CategoryDao;
import app.quiz.database.CategoryQueryCallable;
import app.quiz.database.DatabaseQueryCallable;
import app.quiz.database.FolderDao;
import app.quiz.database.QuestionInsertAdapter;
import app.quiz.database.TestDao;

import model.CategoryItem;
import model.Question;
import model.QuestionEntry;

import repository.AppRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

public class TestViewModel extends AndroidViewModel {
    public final MutableLiveData selectedCategory = new MutableLiveData();
    public final AppRepository repository;
    public final LiveData categories;
    public final LiveData allCategories;
    /** The home list: the selected category's quiz sets with their question counts. */
    public final LiveData counts;

    public TestViewModel(Application application) {
        super(application);
        AppRepository repo = new AppRepository(0);
        // Each database is static and built once; a view model created later reuses whatever
        // instance already exists.
        if (TestDatabase.instance == null) {
            RoomDatabase.Builder<TestDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), TestDatabase.class, "Test_database");
            builder.allowMainThreadQueries();
            // Room applies these migrations when it opens a database file whose schema version is
            // older than the current one.
            builder.addMigrations(TestDatabase.FIRST_MIGRATION, TestDatabase.SECOND_MIGRATION);
            TestDatabase.instance = builder.build();
        }
        TestDatabase testDatabase = TestDatabase.instance;
        // Categories live in a separate database file, so no SQL here joins categories with tests.
        // Tests are tied to a category only through their s_id value.
        if (CatDatabase.instance == null) {
            RoomDatabase.Builder<CatDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), CatDatabase.class, "Cat_database");
            builder.allowMainThreadQueries();
            CatDatabase.instance = builder.build();
        }
        CatDatabase catDatabase = CatDatabase.instance;
        TestDao testDao = testDatabase.testDao();
        repo.testDao = testDao;
        CategoryDao categoryDao = catDatabase.categoryDao();
        repo.categoryDao = categoryDao;
        RoomSQLiteQuery testsQuery = RoomSQLiteQuery.acquire("SELECT * FROM test_database ORDER BY id DESC", 0);
        RoomDatabase testDb = testDao.database;
        String[] testTables = {"test_database"};
        DatabaseQueryCallable testsCallable = new DatabaseQueryCallable(testDao, testsQuery, 2);
        testDb.getInvalidationTracker().createLiveData(testTables, testsCallable);
        RoomSQLiteQuery categoriesQuery = RoomSQLiteQuery.acquire("SELECT * FROM Category ORDER BY id DESC", 0);
        RoomDatabase catDb = categoryDao.database;
        String[] categoryTables = {"Category"};
        CategoryQueryCallable categoriesCallable = new CategoryQueryCallable(0, categoryDao, categoriesQuery);
        // Reruns on every change to the Category table, and the same LiveData is exposed below as
        // both `categories` and `allCategories`.
        repo.categories = catDb.getInvalidationTracker().createLiveData(categoryTables, categoriesCallable);
        // The repository gets one worker thread, so any tasks submitted to it run one at a time,
        // in the order they were submitted.
        repo.executor = Executors.newSingleThreadExecutor();
        repository = repo;
        categories = (LiveData) repository.categories;
        allCategories = categories;
        // Id -1 is the value the tests query treats as "every category", so the initial list shows
        // all tests except those in the excluded categories.
        CategoryItem catItem = new CategoryItem();
        catItem.id = -1;
        catItem.catName = "All";
        // MutableLiveData.setValue must be called on the main thread, so this constructor must run
        // there.
        selectedCategory.setValue(catItem);

        // Reload the test list whenever the selected category changes
        TestsSwitchMapper switchMapper = new TestsSwitchMapper(this);
        // When selectedCategory already holds a value, the first tests live data is created at
        // once and its current value, if any, becomes the result's initial value.
        // From here on, each change to selectedCategory runs the mapper and swaps the source
        // behind tests.
        counts = Transformations.switchMap(selectedCategory, switchMapper);
    }

    /**
     * Returns every category except ids -111 and 1414141733, highest id first. A null catName
     * stays null rather than becoming an empty string.
     */
    public final ArrayList getVisibleCategories() {
        CategoryDao dao = repository.categoryDao;
        String sql = "SELECT * FROM Category WHERE id NOT IN (-111, 1414141733) ORDER BY id DESC";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        CatDatabase_Impl daoImpl = dao.database;
        // Room's check against running this query on the main thread; whether it throws depends on
        // how the shared instance was built.
        daoImpl.assertNotMainThread();
        Cursor cursor = DBUtil.query(daoImpl, query, false, null);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int catNameIndex = CursorUtil.getColumnIndex(cursor, "catName");
            // The list is sized from the cursor's row count, then filled row by row in the query's
            // order.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                CategoryItem item = new CategoryItem();
                item.id = cursor.getInt(idIndex);
                if (cursor.isNull(catNameIndex)) {
                    item.catName = null;
                } else {
                    item.catName = cursor.getString(catNameIndex);
                }
                list.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Returns all tests whose s_id is not -111 or 1414141733, highest id first. Each row becomes a
     * QuestionEntry in which the three text columns keep SQL NULL as null.
     */
    public final ArrayList getVisibleTests() {
        TestDao dao = repository.testDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM test_database WHERE s_id NOT IN (-111, 1414141733) ORDER BY id DESC", 0);
        TestDatabase_Impl daoImpl = dao.database;
        daoImpl.assertNotMainThread();
        Cursor cursor = DBUtil.query(daoImpl, query, false, null);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int sIdIndex = CursorUtil.getColumnIndex(cursor, "s_id");
            int testTitleIndex = CursorUtil.getColumnIndex(cursor, "test_title");
            int testDateIndex = CursorUtil.getColumnIndex(cursor, "test_Date");
            int timeTakenIndex = CursorUtil.getColumnIndex(cursor, "time_taken");
            int lastScoreIndex = CursorUtil.getColumnIndex(cursor, "last_score");
            int totalTimeIndex = CursorUtil.getColumnIndex(cursor, "total_time");
            int updateAtIndex = CursorUtil.getColumnIndex(cursor, "updateAt");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                QuestionEntry item = new QuestionEntry();
                item.id = cursor.getLong(idIndex);
                item.sId = cursor.getLong(sIdIndex);
                if (cursor.isNull(testTitleIndex)) {
                    item.testTitle = null;
                } else {
                    item.testTitle = cursor.getString(testTitleIndex);
                }
                if (cursor.isNull(testDateIndex)) {
                    item.testDate = null;
                } else {
                    item.testDate = cursor.getString(testDateIndex);
                }
                if (cursor.isNull(timeTakenIndex)) {
                    item.timeTaken = null;
                } else {
                    item.timeTaken = cursor.getString(timeTakenIndex);
                }
                item.lastScore = cursor.getInt(lastScoreIndex);
                item.totalTime = cursor.getInt(totalTimeIndex);
                item.updateAt = cursor.getLong(updateAtIndex);
                list.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Removes the test row only. Its questions are removed by deleteTestQuestions, which binds the
     * same test id to a different DAO statement.
     */
    public final void deleteTestById(long testId) {
        TestDao dao = repository.testDao;
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        FolderDao statement = dao.deleteTestStatement;
        // The statement is borrowed from the DAO and must be released in the outer finally. If
        // executeUpdateDelete throws, the transaction ends without being marked successful and is
        // rolled back.
        SupportSQLiteStatement query = statement.acquire();
        query.bindLong(1, testId);
        try {
            db.beginTransaction();
            try {
                query.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(query);
        }
    }

    /**
     * Uses the same acquire, bind, transaction and release pattern as deleteTestById, with the
     * question id as the only parameter.
     */
    public final void deleteQuestionById(long questionId) {
        TestDao dao = repository.testDao;
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        FolderDao statement = dao.deleteQuestionStatement;
        SupportSQLiteStatement query = statement.acquire();
        query.bindLong(1, questionId);
        try {
            db.beginTransaction();
            try {
                query.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(query);
        }
    }

    /**
     * The id bound here is a test id, so every question the DAO's statement matches for that test
     * is deleted in one transaction.
     */
    public final void deleteTestQuestions(long testId) {
        TestDao dao = repository.testDao;
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        FolderDao statement = dao.deleteQuestionsStatement;
        SupportSQLiteStatement query = statement.acquire();
        query.bindLong(1, testId);
        try {
            db.beginTransaction();
            try {
                query.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(query);
        }
    }

    /**
     * The placeholder count equals categoryIds.size(), so a list of 3 produces "IN (?,?,?)". Null entries
     * are bound as SQL NULL, which never matches in an IN list.
     */
    public final List getRandomQuestionsInCategories(int count, ArrayList categoryIds) {
        TestDao dao = repository.testDao;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT id FROM Test_database WHERE s_id IN (");
        int size = categoryIds.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), size);
        Iterator idIterator = categoryIds.iterator();
        // SQLite parameters are numbered from 1, so the n-th id in the list is bound to
        // placeholder n.
        int index = 1;
        while (idIterator.hasNext()) {
            Long id = (Long) idIterator.next();
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, id);
            }
            index++;
        }
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, query, false, null);
        ArrayList list;
        try {
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is the only selected column, the test id.
                list.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // When no test matches, the second query is skipped and an empty immutable list is
        // returned, so callers must not add to the result.
        if (list.isEmpty()) {
            return Collections.emptyList();
        }
        return dao.getRandomQuestionsForTests(count, list);
    }

    /**
     * Unlike getVisibleTests, no category is excluded here, so asking for -111 returns the
     * generated tests.
     */
    public final ArrayList getTestsByCategory(long categoryId) {
        TestDao dao = repository.testDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM test_database WHERE s_id = ? ORDER BY id DESC", 1);
        query.bindLong(1, categoryId);
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, query, false, null);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int sIdIndex = CursorUtil.getColumnIndex(cursor, "s_id");
            int testTitleIndex = CursorUtil.getColumnIndex(cursor, "test_title");
            int testDateIndex = CursorUtil.getColumnIndex(cursor, "test_Date");
            int timeTakenIndex = CursorUtil.getColumnIndex(cursor, "time_taken");
            int lastScoreIndex = CursorUtil.getColumnIndex(cursor, "last_score");
            int totalTimeIndex = CursorUtil.getColumnIndex(cursor, "total_time");
            int updateAtIndex = CursorUtil.getColumnIndex(cursor, "updateAt");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                QuestionEntry item = new QuestionEntry();
                item.id = cursor.getLong(idIndex);
                item.sId = cursor.getLong(sIdIndex);
                if (cursor.isNull(testTitleIndex)) {
                    item.testTitle = null;
                } else {
                    item.testTitle = cursor.getString(testTitleIndex);
                }
                if (cursor.isNull(testDateIndex)) {
                    item.testDate = null;
                } else {
                    item.testDate = cursor.getString(testDateIndex);
                }
                if (cursor.isNull(timeTakenIndex)) {
                    item.timeTaken = null;
                } else {
                    item.timeTaken = cursor.getString(timeTakenIndex);
                }
                item.lastScore = cursor.getInt(lastScoreIndex);
                item.totalTime = cursor.getInt(totalTimeIndex);
                item.updateAt = cursor.getLong(updateAtIndex);
                list.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public final QuestionEntry getTestById(long id) {
        TestDao dao = repository.testDao;
        // SQLite table names are case-insensitive, so Test_database and test_database name the
        // same table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Test_database WHERE id=?", 1);
        query.bindLong(1, id);
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int sIdIndex = CursorUtil.getColumnIndex(cursor, "s_id");
            int testTitleIndex = CursorUtil.getColumnIndex(cursor, "test_title");
            int testDateIndex = CursorUtil.getColumnIndex(cursor, "test_Date");
            int timeTakenIndex = CursorUtil.getColumnIndex(cursor, "time_taken");
            int lastScoreIndex = CursorUtil.getColumnIndex(cursor, "last_score");
            int totalTimeIndex = CursorUtil.getColumnIndex(cursor, "total_time");
            int updateAtIndex = CursorUtil.getColumnIndex(cursor, "updateAt");
            QuestionEntry item;
            // Only the first matching row is mapped; if the id is absent the method returns null.
            if (cursor.moveToFirst()) {
                item = new QuestionEntry();
                item.id = cursor.getLong(idIndex);
                item.sId = cursor.getLong(sIdIndex);
                if (cursor.isNull(testTitleIndex)) {
                    item.testTitle = null;
                } else {
                    item.testTitle = cursor.getString(testTitleIndex);
                }
                if (cursor.isNull(testDateIndex)) {
                    item.testDate = null;
                } else {
                    item.testDate = cursor.getString(testDateIndex);
                }
                if (cursor.isNull(timeTakenIndex)) {
                    item.timeTaken = null;
                } else {
                    item.timeTaken = cursor.getString(timeTakenIndex);
                }
                item.lastScore = cursor.getInt(lastScoreIndex);
                item.totalTime = cursor.getInt(totalTimeIndex);
                item.updateAt = cursor.getLong(updateAtIndex);
            } else {
                item = null;
            }
            return item;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The question is bound through the DAO's insert adapter and executed inside a transaction.
     * The statement is released before the commit, and a failure in bind or executeInsert rolls
     * the insert back.
     */
    public final void insertQuestion(Question question) {
        Question[] questions = new Question[] { question };
        TestDao dao = repository.testDao;
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            QuestionInsertAdapter adapter = dao.insertQuestionAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, questions[0]);
                statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the row id reported by executeInsert for the new test.
     */
    public final long insertTest(QuestionEntry test) {
        AppRepository repo = repository;
        // Only tests whose sId is -111 trigger this check. It reads Cat_database outside the test
        // transaction, so a category inserted here stays even if the test insert below fails.
        if (test.sId == -111L) {
            // Make sure the category for generated tests exists
            CategoryDao dao = repo.categoryDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Category WHERE id = ? LIMIT 1", 1);
            query.bindLong(1, -111L);
            CatDatabase_Impl impl = dao.database;
            impl.assertNotMainThread();
            Cursor cursor = DBUtil.query(impl, query, false, null);
            CategoryItem item;
            try {
                int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                int catNameIndex = CursorUtil.getColumnIndex(cursor, "catName");
                item = null;
                if (cursor.moveToFirst()) {
                    item = new CategoryItem();
                    item.id = cursor.getInt(idIndex);
                    if (cursor.isNull(catNameIndex)) {
                        item.catName = null;
                    } else {
                        item.catName = cursor.getString(catNameIndex);
                    }
                }
            } finally {
                cursor.close();
                query.release();
            }
            // The missing category is created with the fixed id -111 and the name "Generated
            // Tests"; when the row already exists, nothing is written to Cat_database.
            if (item == null) {
                CategoryItem c = new CategoryItem();
                c.id = -111;
                c.catName = "Generated Tests";
                dao.insertCategory(c);
            }
        }
        TestDao testDao = repo.testDao;
        TestDatabase_Impl db = testDao.database;
        db.assertNotMainThread();
        db.beginTransaction();
        long rowId;
        try {
            QuestionInsertAdapter adapter = testDao.insertTestAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, test);
                rowId = statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    /**
     * Runs the same query as getQuestionsByTest, but Room runs it lazily on its own executor and
     * reruns it whenever question_database changes while the result is observed.
     */
    public final LiveData getQuestionsLiveData(long testId) {
        TestDao dao = repository.testDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM question_database WHERE quizCatId=?", 1);
        query.bindLong(1, testId);
        TestDatabase_Impl database = dao.database;
        String[] tables = new String[]{"question_database"};
        DatabaseQueryCallable callable = new DatabaseQueryCallable(dao, query, 3);
        return database.getInvalidationTracker().createLiveData(tables, callable);
    }

    /**
     * Returns every category, including the ids that getVisibleCategories leaves out.
     */
    public final ArrayList getAllCategories() {
        CategoryDao dao = repository.categoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Category ORDER BY id DESC", 0);
        CatDatabase_Impl database = dao.database;
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int catNameIndex = CursorUtil.getColumnIndex(cursor, "catName");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                CategoryItem item = new CategoryItem();
                item.id = cursor.getInt(idIndex);
                if (cursor.isNull(catNameIndex)) {
                    item.catName = null;
                } else {
                    item.catName = cursor.getString(catNameIndex);
                }
                list.add(item);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void updateTestTime(int totalTime, long testId) {
        TestDao dao = repository.testDao;
        TestDatabase_Impl database = dao.database;
        database.assertNotMainThread();
        // The pattern is the same as the delete methods, but this statement has two parameters.
        FolderDao statement = dao.updateTimeStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        // Parameter 1 is the total time and parameter 2 is the id, in that order, for the DAO's update
        // statement.
        acquire.bindLong(1, totalTime);
        acquire.bindLong(2, testId);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    /**
     * The query has no ORDER BY, so questions come back in whatever order SQLite scans them. The
     * cursor values are passed to the Question constructor in column order, ending with the three
     * integer columns.
     */
    public final ArrayList getQuestionsByTest(long testId) {
        TestDao dao = repository.testDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM question_database WHERE quizCatId=?", 1);
        query.bindLong(1, testId);
        TestDatabase_Impl database = dao.database;
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int questionIdIndex = CursorUtil.getColumnIndex(cursor, "questionId");
            int quizCatIdIndex = CursorUtil.getColumnIndex(cursor, "quizCatId");
            int questionsIndex = CursorUtil.getColumnIndex(cursor, "questions");
            int optionAIndex = CursorUtil.getColumnIndex(cursor, "optionA");
            int optionBIndex = CursorUtil.getColumnIndex(cursor, "optionB");
            int optionCIndex = CursorUtil.getColumnIndex(cursor, "optionC");
            int optionDIndex = CursorUtil.getColumnIndex(cursor, "optionD");
            int correctAnsIndex = CursorUtil.getColumnIndex(cursor, "correctAns");
            int selectedAnsIndex = CursorUtil.getColumnIndex(cursor, "selectedAns");
            int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long rowId = cursor.getLong(questionIdIndex);
                long quizId = cursor.getLong(quizCatIdIndex);
                // Each text column keeps SQL NULL as null rather than an empty string.
                String question = cursor.isNull(questionsIndex) ? null : cursor.getString(questionsIndex);
                String optionA = cursor.isNull(optionAIndex) ? null : cursor.getString(optionAIndex);
                String optionB = cursor.isNull(optionBIndex) ? null : cursor.getString(optionBIndex);
                String optionC = cursor.isNull(optionCIndex) ? null : cursor.getString(optionCIndex);
                String optionD = cursor.isNull(optionDIndex) ? null : cursor.getString(optionDIndex);

                int correctAns = cursor.getInt(correctAnsIndex);
                int selectedAns = cursor.getInt(selectedAnsIndex);
                int questionStatus = cursor.getInt(statusIndex);

                list.add(new Question(rowId, quizId, question, optionA, optionB, optionC, optionD, correctAns, selectedAns, questionStatus));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The user's categories (without generated tests and favourite folders). */
    public final ArrayList getCategories() {
        return getVisibleCategories();
    }

    /** The quiz sets of a category. */
    public final ArrayList getCategories(long categoryId) {
        return getTestsByCategory(categoryId);
    }

    /**
     * Forwards to getTestsByCategory with the same category id.
     */
    public final ArrayList getEntries(long categoryId) {
        return getTestsByCategory(categoryId);
    }

    /**
     * Both getEntry and getEntryById return the same test row, or null, through getTestById.
     */
    public final QuestionEntry getEntry(long id) {
        return getTestById(id);
    }

    public final QuestionEntry getEntryById(long id) {
        return getTestById(id);
    }

    /**
     * Despite its name, this returns a test row by id through getTestById, not a category.
     */
    public final QuestionEntry getCategory(long id) {
        return getTestById(id);
    }

    /**
     * Forwards to getQuestionsByTest, so the rows come back unordered in the same way.
     */
    public final ArrayList getQuestions(long testId) {
        return getQuestionsByTest(testId);
    }

    /**
     * Forwards to insertTest, including the -111 category check and the returned row id.
     */
    public final long insertEntry(QuestionEntry entry) {
        return insertTest(entry);
    }

    /**
     * Always inserts a new row through insertTest; nothing here updates an existing test.
     */
    public final long save(QuestionEntry entry) {
        return insertTest(entry);
    }

    /** Up to {@code count} questions drawn at random from the sets of the given categories. */
    public final List getRandomQuestions(int count, List categoryIds) {
        // Copying into a new ArrayList lets any List be passed; each element must still be a Long
        // or null.
        return getRandomQuestionsInCategories(count, new ArrayList(categoryIds));
    }

    /** Deletes one question. */
    public final void delete(long questionId) {
        deleteQuestionById(questionId);
    }
}
