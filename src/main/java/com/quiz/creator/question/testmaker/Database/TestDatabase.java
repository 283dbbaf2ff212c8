package com.quiz.creator.question.testmaker.Database;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.quiz.database.TestDao;
import model.Question;
import model.QuestionEntry;

/** The quiz sets and their questions, file Test_database. */
@Database(entities = {QuestionEntry.class, Question.class}, version = 3, exportSchema = false)
public abstract class TestDatabase extends RoomDatabase {
    // Version 3: a version 1 file needs both migrations, 1 to 2 and then 2 to 3.
    public static TestDatabase instance;

    /** Version 2 gave each quiz set its timer (minutes). */
    public static final Migration FIRST_MIGRATION = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // SQLite needs a DEFAULT to add a NOT NULL column; existing sets get 30 minutes, the
            // same as getTestTimer's default.
            db.execSQL("ALTER TABLE `Test_database` ADD COLUMN `total_time` INTEGER NOT NULL DEFAULT 30");
        }
    };

    /** Version 3 records when a set was last taken. */
    public static final Migration SECOND_MIGRATION = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // Sets saved before version 3 get 0.
            db.execSQL("ALTER TABLE `Test_database` ADD COLUMN `updateAt` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public abstract TestDao testDao();
}
