/*
 * Supplies the concrete CatDatabase that Room opens. Room calls createOpenHelper while building
 * the database; it wraps SchemaMigrationCallback in a RoomOpenHelper and hands it to the
 * configured SQLite helper factory, so mCallbacks is filled before any DAO is used. The
 * invalidation tracker and clearAllTables both work on the single Category table. categoryDao
 * hands out one CategoryDao per database object, built on first request.
 */
package com.quiz.creator.question.testmaker.Database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.schema.SchemaMigrationCallback;
import app.quiz.database.CategoryDao;

import java.util.ArrayList;
import java.util.HashMap;

import java.util.Set;

/** Hand-written in the shape of Room's generated code; the schema is in SchemaMigrationCallback. */
public final class CatDatabase_Impl extends CatDatabase {
    /** The open connection and the builder's callbacks, read by SchemaMigrationCallback. */
    public volatile SupportSQLiteDatabase mDatabase;
    public ArrayList<Callback> mCallbacks;
    private volatile CategoryDao _dao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Copies the builder's callback list so later changes to config.callbacks don't reach it;
        // a null list stays null, so readers must check for null.
        mCallbacks = config.callbacks == null ? null : new ArrayList<>(config.callbacks);
        // The same hash goes in as both identity and legacy hash, and RoomOpenHelper compares it
        // with the one stored in the file on open, so it has to change with the schema.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new SchemaMigrationCallback(this, 0), "8900b91170555d18f4899b5738f4d661", "8900b91170555d18f4899b5738f4d661");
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
        // Empty shadow-table and view maps mean only Category is watched for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Category");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "Category");
    }

    @Override
    public CategoryDao categoryDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each building a CategoryDao.
        if (_dao == null) {
            synchronized (this) {
                if (_dao == null) {
                    _dao = new CategoryDao(this);
                }
            }
        }
        return _dao;
    }
}
