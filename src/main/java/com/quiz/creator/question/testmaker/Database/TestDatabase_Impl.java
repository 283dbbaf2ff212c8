/*
 * Supplies the concrete TestDatabase that Room opens, over two tables, Test_database for quiz sets
 * and Question_database for their questions. Room calls createOpenHelper while building the
 * database; it saves the builder's callbacks and hands SchemaMigrationCallback, wrapped in a
 * RoomOpenHelper, to the configured helper factory. The invalidation tracker watches both tables,
 * clearAllTables empties both, and testDao gives out one TestDao per database object.
 */
package com.quiz.creator.question.testmaker.Database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.schema.SchemaMigrationCallback;
import app.quiz.database.TestDao;

import java.util.ArrayList;
import java.util.HashMap;

import java.util.Set;

/** Hand-written in the shape of Room's generated code; the schema is in SchemaMigrationCallback. */
public final class TestDatabase_Impl extends TestDatabase {
    /** The open connection and the builder's callbacks, read by SchemaMigrationCallback. */
    public volatile SupportSQLiteDatabase mDatabase;
    public ArrayList<Callback> mCallbacks;
    private volatile TestDao _dao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // A copy of the builder's callback list, or null when the builder set none.
        mCallbacks = config.callbacks == null ? null : new ArrayList<>(config.callbacks);
        // Unlike the other two databases, SchemaMigrationCallback gets no second argument here;
        // the hash is compared with the stored one on open.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new SchemaMigrationCallback(this), "58c88bb6713389126fcf8c51a2512baa", "58c88bb6713389126fcf8c51a2512baa");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are tracked, so a write to either notifies observers of that table.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Test_database", "Question_database");
    }

    @Override
    public void clearAllTables() {
        // Empties both tables in one call.
        performClear(false, "Test_database", "Question_database");
    }

    @Override
    public TestDao testDao() {
        // Double-checked locking on this database object; without the inner check, two threads
        // passing the first check together could each create a TestDao.
        if (_dao == null) {
            synchronized (this) {
                if (_dao == null) {
                    _dao = new TestDao(this);
                }
            }
        }
        return _dao;
    }
}
