/*
 * Turns each category pushed into TestViewModel.selectedCategory into a LiveData of that
 * category's tests, each with its question count; Transformations.switchMap calls invoke on every
 * change. The query goes through the view model's test DAO and reruns whenever either listed table
 * changes.
 */
package app.viewmodel;

import app.quiz.database.DatabaseQueryCallable;
import app.quiz.database.TestDao;

import kotlin.jvm.functions.Function1;

import model.CategoryItem;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Maps the selected category to the live list of its tests.
 */
public final class TestsSwitchMapper implements Function1 {
    public final TestViewModel viewModel;

    public TestsSwitchMapper(TestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object category) {
        CategoryItem categoryForId = (CategoryItem) category;
        TestViewModel testViewModel = this.viewModel;
        long catId = categoryForId.id;
        TestDao testDao = testViewModel.repository.testDao;
        // For catId -1 the first clause is always true and the second keeps only tests outside
        // -111 and 1414141733. For catId 5 only tests with s_id 5 pass. The LEFT JOIN keeps tests
        // that have no questions, which get a totalQuestions of 0.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT t.*, COUNT(q.questionId) AS totalQuestions FROM Test_database t LEFT JOIN Question_database q ON t.id = q.quizCatId WHERE (? = -1 OR t.s_id = ?) AND (? != -1 OR t.s_id NOT IN (-111, 1414141733)) GROUP BY t.id ORDER BY t.id DESC", 3);
        roomSqlQuery.bindLong(1, catId);
        roomSqlQuery.bindLong(2, catId);
        roomSqlQuery.bindLong(3, catId);
        RoomDatabase roomDatabase = testDao.database;
        // Both tables are watched so that adding or deleting a question also refreshes the counts.
        return roomDatabase.getInvalidationTracker().createLiveData(new String[]{"Test_database", "Question_database"}, new DatabaseQueryCallable(testDao, roomSqlQuery, 0));
    }
}
