/*
 * Gives screens access to stored scan records kept in a Room database file named "scan_database".
 * The constructor builds the shared database instance once, hands its DAO to a ScanRepository, and
 * exposes `scans`, a LiveData of every ScanEntity row with the highest id first. The other methods
 * all go through `repository.dao`: a synchronous lookup by id, an insert that returns the new row
 * id, and title or content updates that share one helper. That helper binds the new value first
 * and the id second.
 */
package app.viewmodel;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quiz.creator.question.testmaker.Database.ScanDatabase;

import app.quiz.database.CategoryQueryCallable;
import app.quiz.database.ScanDao;

import holder.ScanRepository;

import app.quiz.database.FolderDao;
import model.ScanItem;

public class ScanViewModel extends AndroidViewModel {
    public final ScanRepository repository;
    public final LiveData scans;

    public ScanViewModel(Application application) {
        super(application);
        ScanRepository scanRepository = new ScanRepository(7, false);
        // The instance is static, so it is built only by the first view model that finds it null;
        // later instances reuse it and skip the builder settings below.
        if (ScanDatabase.instance == null) {
            RoomDatabase.Builder<ScanDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), ScanDatabase.class, "scan_database");
            // Without this, Room would reject queries run on the main thread, and getOCByIdSync
            // reads on whatever thread calls it.
            builder.allowMainThreadQueries();
            ScanDatabase.instance = builder.build();
        }
        ScanDao dao = ScanDatabase.instance.scanDao();
        scanRepository.dao = dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ScanEntity ORDER BY id DESC", 0);
        RoomDatabase database = dao.database;
        String[] tables = {"ScanEntity"};
        CategoryQueryCallable callable = new CategoryQueryCallable(1, dao, query);
        // Room reruns the callable on its query executor whenever the ScanEntity table is
        // invalidated and the LiveData has an active observer, so `scans` follows inserts and
        // updates without being polled.
        LiveData liveData = database.getInvalidationTracker().createLiveData(tables, callable);
        repository = scanRepository;
        this.scans = liveData;
    }

    /** The draft with that id, read on the calling thread, or null. */
    public final ScanItem getOCByIdSync(long id) {
        ScanDao dao = repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ScanEntity WHERE id = ?", 1);
        query.bindLong(1, id);
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            ScanItem item = null;
            // Only the first row is read; when nothing matches, item stays null and that is
            // returned.
            if (cursor.moveToFirst()) {
                item = new ScanItem();
                // getColumnIndexOrThrow throws if a column is missing, so a schema without any of
                // these five columns fails here rather than leaving a field unset.
                item.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                item.title = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title"));
                item.content = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "content"));
                item.img = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "img"));
                item.time = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "time"));
            }
            return item;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final long insert(ScanItem item) {
        ScanDao dao = repository.dao;
        dao.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            long id = dao.insertAdapter.insertAndReturnId(item);
            dao.database.setTransactionSuccessful();
            return id;
        } finally {
            dao.database.endTransaction();
        }
    }

    public final void updateTitle(String title, long id) {
        update(repository.dao.updateTitleStatement, title, id);
    }

    public final void updateContent(String content, long id) {
        update(repository.dao.updateContentStatement, content, id);
    }

    /**
     * Both callers pass statements whose first parameter is the new value and whose second is the
     * row id, which is the order bound below. The acquired statement is returned to its owner in
     * the outer finally even when the transaction fails.
     */
    private void update(FolderDao statement, String value, long id) {
        ScanDao dao = repository.dao;
        SupportSQLiteStatement acquire = statement.acquire();
        acquire.bindString(1, value);
        acquire.bindLong(2, id);
        try {
            dao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }
}
