// Stand-in for WorkManager's generated Room database (androidx.work:work-runtime, Google Maven only, not reachable
// here); only the members SchemaMigrationCallback's work-table branches reach.
package androidx.work.impl;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

/** Stand-in for WorkManager's WorkDatabase_Impl. */
public abstract class WorkDatabase_Impl extends RoomDatabase {
    public volatile SupportSQLiteDatabase mDatabase;
    public ArrayList<Callback> mCallbacks;

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
