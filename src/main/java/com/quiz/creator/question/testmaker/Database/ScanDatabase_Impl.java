/*
 * Supplies the concrete ScanDatabase that Room opens. Room calls createOpenHelper while building
 * the database, which copies the builder's callbacks into mCallbacks and routes schema work
 * through SchemaMigrationCallback inside a RoomOpenHelper. Change tracking and clearing cover only
 * the ScanEntity table. scanDao lazily builds one ScanDao per database object and returns that
 * same one afterwards.
 */
package com.quiz.creator.question.testmaker.Database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.schema.SchemaMigrationCallback;
import app.quiz.database.ScanDao;

import java.util.ArrayList;
import java.util.HashMap;

import java.util.Set;

/** Hand-written in the shape of Room's generated code; the schema is in SchemaMigrationCallback. */
public final class ScanDatabase_Impl extends ScanDatabase {
    /** The open connection and the builder's callbacks, read by SchemaMigrationCallback. */
    public volatile SupportSQLiteDatabase mDatabase;
    public ArrayList<Callback> mCallbacks;
    private volatile ScanDao _dao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Copies the builder's callbacks so later edits to config.callbacks don't show here; when
        // the builder had none, this stays null.
        mCallbacks = config.callbacks == null ? null : new ArrayList<>(config.callbacks);
        // The hash is checked against the one stored in the file when it is opened; it appears
        // twice because Room takes an identity hash and a legacy hash.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new SchemaMigrationCallback(this, 1), "4761458aa23f587db933800d2731d849", "4761458aa23f587db933800d2731d849");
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
        // No shadow tables or views; only writes to ScanEntity notify observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "ScanEntity");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows of ScanEntity only.
        performClear(false, "ScanEntity");
    }

    @Override
    public ScanDao scanDao() {
        // The volatile field lets the unlocked check see a finished DAO; the repeated check under
        // the lock keeps a race from creating a second ScanDao.
        if (_dao == null) {
            synchronized (this) {
                if (_dao == null) {
                    _dao = new ScanDao(this);
                }
            }
        }
        return _dao;
    }
}
