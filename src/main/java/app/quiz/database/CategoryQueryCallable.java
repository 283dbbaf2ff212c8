/*
 * Turns a prepared Room query into a list of rows each time it is called. Kind 0 reads categories
 * through CategoryDao's database, and any other kind reads drafts through ScanDao's database. The
 * constructor overload fixes which dao type is stored, and call casts dao by kind, so kind 0 must
 * come with a CategoryDao and other kinds with a ScanDao. The query is released only when this
 * object is finalized, so the same callable can rerun its bound query whenever the data is read
 * again.
 */
package app.quiz.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.CategoryItem;
import model.ScanItem;

/** Runs a live-data query: kind 0 reads categories, 1 saved drafts. */
public final class CategoryQueryCallable implements Callable {
    public final int kind;
    public final Object dao;
    public final RoomSQLiteQuery query;

    public CategoryQueryCallable(int kind, CategoryDao dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    public CategoryQueryCallable(int kind, ScanDao dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Any kind other than 0 falls through to the draft branch below.
        if (kind == 0) {
            Cursor cursor = DBUtil.query(((CategoryDao) dao).database, query, false, null);
            try {
                // Column indexes are looked up by name once, before the loop; a missing column
                // throws instead of reading the wrong one.
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int catName = CursorUtil.getColumnIndexOrThrow(cursor, "catName");
                // getCount only sizes the list; rows are still added one by one as the cursor
                // moves.
                ArrayList list = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    CategoryItem item = new CategoryItem();
                    item.id = cursor.getInt(id);
                    // A NULL name in the table stays null in the item rather than becoming text.
                    item.catName = cursor.isNull(catName) ? null : cursor.getString(catName);
                    list.add(item);
                }
                return list;
            } finally {
                // Closed in finally so the cursor is freed even when a column lookup throws.
                cursor.close();
            }
        }
        Cursor cursor = DBUtil.query(((ScanDao) dao).database, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int img = CursorUtil.getColumnIndexOrThrow(cursor, "img");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ScanItem item = new ScanItem();
                // Draft ids are read as long, whereas category ids above are read as int.
                item.id = cursor.getLong(id);
                item.title = cursor.isNull(title) ? null : cursor.getString(title);
                item.content = cursor.isNull(content) ? null : cursor.getString(content);
                item.img = cursor.isNull(img) ? null : cursor.getString(img);
                item.time = cursor.isNull(time) ? null : cursor.getString(time);
                list.add(item);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // The query goes back to Room's pool only here, not after each call, because every run of
        // call reuses the same bound query.
        query.release();
    }
}
