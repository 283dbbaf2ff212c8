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
import com.quiz.creator.question.testmaker.Helper.AppUtils;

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

/**
 * View model for categories and tests. The methods that call assertNotMainThread must run off the
 * main thread, even though the databases permit main-thread queries.
 */
public class TestViewModel extends AndroidViewModel {
    public final MutableLiveData selectedCategory = new MutableLiveData();
    /** The selected category chip (the same live data as selectedCategory). */
    public final MutableLiveData quizSets = selectedCategory;
    public final AppRepository repository;
    public final LiveData categories;
    public final LiveData allCategories;
    /** The home list: the selected category's quiz sets with their question counts. */
    public final LiveData counts;

    public TestViewModel(Application application) {
        super(application);
        // This instance is discarded; selectedCategory is the field initialised above.
        new MutableLiveData();
        AppRepository repo = new AppRepository(0);
        // Each shared database instance is created once, on first use, and later view models reuse
        // it. The test database also gets its two migrations here.
        if (TestDatabase.instance == null) {
            RoomDatabase.Builder<TestDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), TestDatabase.class, "Test_database");
            builder.allowMainThreadQueries();
            builder.addMigrations(TestDatabase.FIRST_MIGRATION, TestDatabase.SECOND_MIGRATION);
            TestDatabase.instance = builder.build();
        }
        TestDatabase testDatabase = TestDatabase.instance;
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
        // The returned live data is not kept, so only the categories and the switch-mapped tests
        // are exposed.
        testDb.getInvalidationTracker().createLiveData(testTables, testsCallable);
        RoomSQLiteQuery categoriesQuery = RoomSQLiteQuery.acquire("SELECT * FROM Category ORDER BY id DESC", 0);
        RoomDatabase catDb = categoryDao.database;
        String[] categoryTables = {"Category"};
        CategoryQueryCallable categoriesCallable = new CategoryQueryCallable(0, categoryDao, categoriesQuery);
        repo.categories = catDb.getInvalidationTracker().createLiveData(categoryTables, categoriesCallable);
        repo.executor = Executors.newSingleThreadExecutor();
        repository = repo;
        categories = (LiveData) repository.categories;
        allCategories = categories;
        ArrayList questions = AppUtils.selectedQuestions;
        CategoryItem catItem = new CategoryItem();
        // An id of -1 stands for "All"; TestsSwitchMapper treats -1 as "no category filter".
        catItem.id = -1;
        catItem.catName = "All";
        selectedCategory.setValue(catItem);

        // Reload the test list whenever the selected category changes
        TestsSwitchMapper switchMapper = new TestsSwitchMapper(this);
        // When selectedCategory already holds a value, the first tests live data is created at
        // once and its current value, if any, becomes the result's initial value.
        // From here on, each change to selectedCategory runs the mapper and swaps the source
        // behind tests.
        counts = Transformations.switchMap(selectedCategory, switchMapper);
    }

    public final ArrayList getVisibleCategories() {
        CategoryDao dao = repository.categoryDao;
        // Categories -111 and 1414141733 are left out of the visible list; -111 is the category
        // that insertTest creates for generated tests.
        String sql = "SELECT * FROM Category WHERE id NOT IN (-111, 1414141733) ORDER BY id DESC";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        CatDatabase_Impl daoImpl = dao.database;
        daoImpl.assertNotMainThread();
        Cursor cursor = DBUtil.query(daoImpl, query, false, null);
        ArrayList list;
        try {
            int id = CursorUtil.getColumnIndex(cursor, "id");
            int id2 = CursorUtil.getColumnIndex(cursor, "catName");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                CategoryItem item = new CategoryItem();
                item.id = cursor.getInt(id);
                if (cursor.isNull(id2)) {
                    item.catName = null;
                } else {
                    item.catName = cursor.getString(id2);
                }
                list.add(item);
            }
        } finally {
            // The cursor is closed and the query released even if reading fails, so the pooled
            // query object is always returned.
            cursor.close();
            query.release();
        }
        return list;
    }

    public final ArrayList getVisibleTests() {
        TestDao dao = repository.testDao;
        // Tests whose s_id is one of the two hidden category ids are excluded, matching
        // getVisibleCategories.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM test_database WHERE s_id NOT IN (-111, 1414141733) ORDER BY id DESC", 0);
        TestDatabase_Impl daoImpl = dao.database;
        daoImpl.assertNotMainThread();
        Cursor cursor = DBUtil.query(daoImpl, query, false, null);
        ArrayList list;
        try {
            int id = CursorUtil.getColumnIndex(cursor, "id");
            int id2 = CursorUtil.getColumnIndex(cursor, "s_id");
            int id3 = CursorUtil.getColumnIndex(cursor, "test_title");
            int id4 = CursorUtil.getColumnIndex(cursor, "test_Date");
            int id5 = CursorUtil.getColumnIndex(cursor, "time_taken");
            int id6 = CursorUtil.getColumnIndex(cursor, "last_score");
            int id7 = CursorUtil.getColumnIndex(cursor, "total_time");
            int id8 = CursorUtil.getColumnIndex(cursor, "updateAt");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                QuestionEntry item = new QuestionEntry();
                item.id = cursor.getLong(id);
                item.sId = cursor.getLong(id2);
                if (cursor.isNull(id3)) {
                    item.testTitle = null;
                } else {
                    item.testTitle = cursor.getString(id3);
                }
                if (cursor.isNull(id4)) {
                    item.testDate = null;
                } else {
                    item.testDate = cursor.getString(id4);
                }
                if (cursor.isNull(id5)) {
                    item.timeTaken = null;
                } else {
                    item.timeTaken = cursor.getString(id5);
                }
                item.lastScore = cursor.getInt(id6);
                item.totalTime = cursor.getInt(id7);
                item.updateAt = cursor.getLong(id8);
                list.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Deletes through the DAO's prepared statement, binding the id to its single parameter. The
     * statement is always released, even if the transaction throws.
     */
    public final void deleteTestById(long j) {
        TestDao dao = repository.testDao;
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        FolderDao statement = dao.deleteTestStatement;
        SupportSQLiteStatement query = statement.acquire();
        query.bindLong(1, j);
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

    public final void deleteTestRecord(long j) {
        TestDao dao = repository.testDao;
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        FolderDao statement = dao.deleteRecordStatement;
        SupportSQLiteStatement query = statement.acquire();
        query.bindLong(1, j);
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

    public final void deleteTestQuestions(long j) {
        TestDao dao = repository.testDao;
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        FolderDao statement = dao.deleteQuestionsStatement;
        SupportSQLiteStatement query = statement.acquire();
        query.bindLong(1, j);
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
     * The placeholder count equals ids.size(), so a list of 3 produces "IN (?,?,?)". Null entries
     * are bound as SQL NULL, which never matches in an IN list.
     */
    public final List getTestIdsInCategories(int i, ArrayList ids) {
        TestDao TestDAO = repository.testDao;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT id FROM Test_database WHERE s_id IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        RoomSQLiteQuery query2 = RoomSQLiteQuery.acquire(sb.toString(), size);
        List selectedList = ids;
        Iterator selectedListItr = selectedList.iterator();
        int i2 = 1;
        while (selectedListItr.hasNext()) {
            Long l = (Long) selectedListItr.next();
            if (l == null) {
                query2.bindNull(i2);
            } else {
                query2.bindLong(i2, l);
            }
            i2++;
        }
        TestDatabase_Impl selectedList2 = TestDAO.database;
        selectedList2.assertNotMainThread();
        Cursor bytes = DBUtil.query(selectedList2, query2, false, null);
        ArrayList list;
        try {
            list = new ArrayList(bytes.getCount());
            while (bytes.moveToNext()) {
                list.add(bytes.isNull(0) ? null : Long.valueOf(bytes.getLong(0)));
            }
        } finally {
            bytes.close();
            query2.release();
        }
        List it = list;
        // When no tests match, the DAO is not called and an empty immutable list is returned;
        // callers must not add to it.
        if (it.isEmpty()) {
            return Collections.emptyList();
        }
        return TestDAO.getTestsForIds(i, it);
    }

    public final ArrayList getTestsByCategory(long j) {
        TestDao dao = repository.testDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM test_database WHERE s_id = ? ORDER BY id DESC", 1);
        query.bindLong(1, j);
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, query, false, null);
        ArrayList list;
        try {
            int id = CursorUtil.getColumnIndex(cursor, "id");
            int id2 = CursorUtil.getColumnIndex(cursor, "s_id");
            int id3 = CursorUtil.getColumnIndex(cursor, "test_title");
            int id4 = CursorUtil.getColumnIndex(cursor, "test_Date");
            int id5 = CursorUtil.getColumnIndex(cursor, "time_taken");
            int id6 = CursorUtil.getColumnIndex(cursor, "last_score");
            int id7 = CursorUtil.getColumnIndex(cursor, "total_time");
            int id8 = CursorUtil.getColumnIndex(cursor, "updateAt");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                QuestionEntry item = new QuestionEntry();
                item.id = cursor.getLong(id);
                item.sId = cursor.getLong(id2);
                if (cursor.isNull(id3)) {
                    item.testTitle = null;
                } else {
                    item.testTitle = cursor.getString(id3);
                }
                if (cursor.isNull(id4)) {
                    item.testDate = null;
                } else {
                    item.testDate = cursor.getString(id4);
                }
                if (cursor.isNull(id5)) {
                    item.timeTaken = null;
                } else {
                    item.timeTaken = cursor.getString(id5);
                }
                item.lastScore = cursor.getInt(id6);
                item.totalTime = cursor.getInt(id7);
                item.updateAt = cursor.getLong(id8);
                list.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public final QuestionEntry getTestById(long j) {
        TestDao dao = repository.testDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Test_database WHERE id=?", 1);
        query.bindLong(1, j);
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndex(cursor, "id");
            int id2 = CursorUtil.getColumnIndex(cursor, "s_id");
            int id3 = CursorUtil.getColumnIndex(cursor, "test_title");
            int id4 = CursorUtil.getColumnIndex(cursor, "test_Date");
            int id5 = CursorUtil.getColumnIndex(cursor, "time_taken");
            int id6 = CursorUtil.getColumnIndex(cursor, "last_score");
            int id7 = CursorUtil.getColumnIndex(cursor, "total_time");
            int id8 = CursorUtil.getColumnIndex(cursor, "updateAt");
            QuestionEntry item;
            // Only the first row is read; the result is null when no test has that id.
            if (cursor.moveToFirst()) {
                item = new QuestionEntry();
                item.id = cursor.getLong(id);
                item.sId = cursor.getLong(id2);
                if (cursor.isNull(id3)) {
                    item.testTitle = null;
                } else {
                    item.testTitle = cursor.getString(id3);
                }
                if (cursor.isNull(id4)) {
                    item.testDate = null;
                } else {
                    item.testDate = cursor.getString(id4);
                }
                if (cursor.isNull(id5)) {
                    item.timeTaken = null;
                } else {
                    item.timeTaken = cursor.getString(id5);
                }
                item.lastScore = cursor.getInt(id6);
                item.totalTime = cursor.getInt(id7);
                item.updateAt = cursor.getLong(id8);
            } else {
                item = null;
            }
            return item;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void insertQuestion(Question question) {
        Question[] questions = new Question[] { question };
        TestDao dao = repository.testDao;
        TestDatabase_Impl db = dao.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            QuestionInsertAdapter adapter = dao.insertQuestionAdapter;
            SupportSQLiteStatement acquire = adapter.acquire();
            try {
                adapter.bind(acquire, questions[0]);
                acquire.executeInsert();
            } finally {
                adapter.release(acquire);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final long insertTest(QuestionEntry test) {
        AppRepository repo = repository;
        // Tests with s_id -111 need their category to exist. The check and the insert into the
        // category database are not atomic with the test insert that follows, and they are not
        // atomic with each other.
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
                int id = CursorUtil.getColumnIndex(cursor, "id");
                int id2 = CursorUtil.getColumnIndex(cursor, "catName");
                item = null;
                if (cursor.moveToFirst()) {
                    item = new CategoryItem();
                    item.id = cursor.getInt(id);
                    if (cursor.isNull(id2)) {
                        item.catName = null;
                    } else {
                        item.catName = cursor.getString(id2);
                    }
                }
            } finally {
                cursor.close();
                query.release();
            }
            if (item == null) {
                CategoryItem c = new CategoryItem();
                // Creates the category with the fixed id -111 so later generated tests can find
                // it.
                c.id = -111;
                c.catName = "Generated Tests";
                dao.insertCategory(c);
            }
        }
        TestDao testDao2 = repo.testDao;
        TestDatabase_Impl db = testDao2.database;
        db.assertNotMainThread();
        db.beginTransaction();
        long rowId;
        try {
            QuestionInsertAdapter adapter = testDao2.insertTestAdapter;
            SupportSQLiteStatement acquire = adapter.acquire();
            try {
                adapter.bind(acquire, test);
                // Returns the new row id from the insert, which callers can use as the test id.
                rowId = acquire.executeInsert();
            } finally {
                adapter.release(acquire);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    /**
     * The returned live data re-queries this test's questions whenever question_database changes.
     */
    public final LiveData getQuestionsLiveData(long j) {
        TestDao TestDAO = repository.testDao;
        RoomSQLiteQuery query2 = RoomSQLiteQuery.acquire("SELECT * FROM question_database WHERE quizCatId=?", 1);
        query2.bindLong(1, j);
        TestDatabase_Impl database = TestDAO.database;
        String[] strArr = new String[]{"question_database"};
        DatabaseQueryCallable callable = new DatabaseQueryCallable(TestDAO, query2, 3);
        return database.getInvalidationTracker().createLiveData(strArr, callable);
    }

    public final ArrayList getAllCategories() {
        CategoryDao dao = repository.categoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Category ORDER BY id DESC", 0);
        CatDatabase_Impl database = dao.database;
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int id = CursorUtil.getColumnIndex(cursor, "id");
            int id2 = CursorUtil.getColumnIndex(cursor, "catName");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                CategoryItem item = new CategoryItem();
                item.id = cursor.getInt(id);
                if (cursor.isNull(id2)) {
                    item.catName = null;
                } else {
                    item.catName = cursor.getString(id2);
                }
                list.add(item);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void updateTestStatus(int i, long j) {
        TestDao TestDAO = repository.testDao;
        TestDatabase_Impl database = TestDAO.database;
        database.assertNotMainThread();
        FolderDao statement = TestDAO.updateStatusStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        // Parameter 1 is the status and parameter 2 is the id, in that order, for the DAO's update
        // statement.
        acquire.bindLong(1, i);
        acquire.bindLong(2, j);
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

    public final ArrayList getQuestionsByTest(long j) {
        TestDao TestDAO = repository.testDao;
        RoomSQLiteQuery query2 = RoomSQLiteQuery.acquire("SELECT * FROM question_database WHERE quizCatId=?", 1);
        query2.bindLong(1, j);
        TestDatabase_Impl database = TestDAO.database;
        database.assertNotMainThread();
        Cursor currentValue = DBUtil.query(database, query2, false, null);
        try {
            int questionId = CursorUtil.getColumnIndex(currentValue, "questionId");
            int quizCatId = CursorUtil.getColumnIndex(currentValue, "quizCatId");
            int questions = CursorUtil.getColumnIndex(currentValue, "questions");
            int optionA = CursorUtil.getColumnIndex(currentValue, "optionA");
            int optionB = CursorUtil.getColumnIndex(currentValue, "optionB");
            int optionC = CursorUtil.getColumnIndex(currentValue, "optionC");
            int optionD = CursorUtil.getColumnIndex(currentValue, "optionD");
            int correctAns = CursorUtil.getColumnIndex(currentValue, "correctAns");
            int selectedAns = CursorUtil.getColumnIndex(currentValue, "selectedAns");
            int status = CursorUtil.getColumnIndex(currentValue, "status");
            ArrayList list = new ArrayList(currentValue.getCount());
            while (currentValue.moveToNext()) {
                long goalId = currentValue.getLong(questionId);
                long hole = currentValue.getLong(quizCatId);
                String question = currentValue.isNull(questions) ? null : currentValue.getString(questions);
                String options1 = currentValue.isNull(optionA) ? null : currentValue.getString(optionA);
                String options2 = currentValue.isNull(optionB) ? null : currentValue.getString(optionB);
                String options3 = currentValue.isNull(optionC) ? null : currentValue.getString(optionC);
                String options4 = currentValue.isNull(optionD) ? null : currentValue.getString(optionD);

                // Nullable integer columns are read with getInt, so a NULL comes back as 0.
                int option = currentValue.getInt(correctAns);
                int answer = currentValue.getInt(selectedAns);
                int questionStatus = currentValue.getInt(status);

                list.add(new Question(goalId, hole, question, options1, options2, options3, options4, option, answer, questionStatus));
            }
            return list;
        } finally {
            currentValue.close();
            query2.release();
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

    public final ArrayList getEntries(long categoryId) {
        return getTestsByCategory(categoryId);
    }

    public final QuestionEntry getEntry(long id) {
        return getTestById(id);
    }

    public final QuestionEntry getEntryById(long id) {
        return getTestById(id);
    }

    public final QuestionEntry getCategory(long id) {
        return getTestById(id);
    }

    public final ArrayList getQuestions(long testId) {
        return getQuestionsByTest(testId);
    }

    public final long insertEntry(QuestionEntry entry) {
        return insertTest(entry);
    }

    public final long save(QuestionEntry entry) {
        return insertTest(entry);
    }

    /** Up to {@code count} questions drawn at random from the sets of the given categories. */
    public final List getRandomQuestions(int count, List categoryIds) {
        return getTestIdsInCategories(count, new ArrayList(categoryIds));
    }

    /** Deletes one question. */
    public final void delete(long questionId) {
        deleteTestRecord(questionId);
    }
}
