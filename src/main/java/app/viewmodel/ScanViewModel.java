package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.quiz.creator.question.testmaker.Database.ScanDatabase;
import com.quiz.creator.question.testmaker.Database.ScanDatabase_Impl;

import app.quiz.database.CategoryQueryCallable;
import app.quiz.database.ScanDao;

import holder.CategoryHolder;

import roomdb.DialogDismissAction;
import roomdb.RoomBuilder;
import roomdb.RoomDatabase;
import roomdb.RoomSqlQuery;

import roomutil.DatabaseFactory;

/**
 * View model for the scan list; it shares one process-wide ScanDatabase and exposes its rows as
 * live data ordered by id, newest first.
 */
public class ScanViewModel extends AndroidViewModel {
    public final CategoryHolder repository;
    public final DialogDismissAction scans;

    public ScanViewModel(Application application) {
        super(application);
        CategoryHolder holder = new CategoryHolder(7, false);
        // The database is built lazily only when no instance exists yet; the check is not
        // synchronized, so two view models created on different threads at once could each build
        // one.
        if (ScanDatabase.instance == null) {
            RoomBuilder builder = DatabaseFactory.databaseBuilder(application.getApplicationContext(), ScanDatabase.class, "scan_database");
            // Main-thread queries are allowed because the other entry points to this database run
            // synchronously.
            builder.allowMainThreadQueries = true;
            ScanDatabase.instance = (ScanDatabase) builder.build();
        }
        ScanDao dao = ScanDatabase.instance.scanDao();
        holder.dao = dao;
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT * FROM ScanEntity ORDER BY id DESC");
        RoomDatabase database = (ScanDatabase_Impl) dao.database;
        String[] tables = {"ScanEntity"};
        CategoryQueryCallable callable = new CategoryQueryCallable(1, dao, query);
        // The live data re-runs the query whenever the ScanEntity table is invalidated, so inserts
        // and deletes reach observers without a manual refresh.
        DialogDismissAction liveData = database.invalidationTracker.createLiveData(tables, callable);
        repository = holder;
        this.scans = liveData;
    }
}
