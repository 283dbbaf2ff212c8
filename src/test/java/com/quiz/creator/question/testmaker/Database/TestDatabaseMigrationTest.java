/*
 * Hand-builds a version-1 SQLite file named Test_database with the old table layouts, one set and
 * one question, then opens it through TestViewModel so the app's database upgrades it. The test
 * checks that the set's title and score survive, that totalTime reads 30, and that the question is
 * kept.
 */
package com.quiz.creator.question.testmaker.Database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import app.viewmodel.TestViewModel;
import model.QuestionEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestDatabaseMigrationTest {
    @Test
    public void version1DatabaseKeepsItsRowsAtVersion3() {
        Application app = RuntimeEnvironment.getApplication();
        // The databases directory may not exist yet, and opening the file would then fail.
        app.getDatabasePath("Test_database").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("Test_database"), null);
        old.execSQL("CREATE TABLE `Test_database` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `s_id` INTEGER NOT NULL, `test_title` TEXT, `test_Date` TEXT, `time_taken` TEXT, `last_score` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `Question_database` (`questionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quizCatId` INTEGER NOT NULL, `questions` TEXT, `optionA` TEXT, `optionB` TEXT, `optionC` TEXT, `optionD` TEXT, `correctAns` INTEGER NOT NULL, `selectedAns` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        old.execSQL("INSERT INTO Test_database VALUES (7, 3, 'Old set', '01-01-2024', '00:01:00', 80)");
        old.execSQL("INSERT INTO Question_database VALUES (1, 7, 'Q', 'a', 'b', 'c', 'd', 2, 0, 0)");
        // Stamps the file's user version as 1, which the database opener compares with its current
        // version to decide on an upgrade.
        old.setVersion(1);
        old.close();

        // Reset so the view model opens the file just written rather than a cached instance.
        TestDatabase.instance = null;
        TestViewModel vm = new TestViewModel(app);
        QuestionEntry set = vm.getEntry(7);
        assertEquals("Old set", set.testTitle);
        assertEquals(80, set.lastScore);
        // The old set table had no total-time column, so the 30 comes from the upgrade step.
        assertEquals(30, set.totalTime);
        assertEquals(1, vm.getQuestions(7).size());
    }
}
