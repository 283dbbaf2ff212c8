/*
 * Declares the Room database for ScanItem rows at schema version 1; ScanDao is its one DAO, and
 * this class never assigns instance.
 */
package com.quiz.creator.question.testmaker.Database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.quiz.database.ScanDao;
import model.ScanItem;

/** The editor's saved drafts, file scan_database. */
@Database(entities = {ScanItem.class}, version = 1, exportSchema = false)
public abstract class ScanDatabase extends RoomDatabase {
    public static ScanDatabase instance;

    public abstract ScanDao scanDao();
}
