/*
 * Callback object that implements several interfaces and uses one payload and one long for all of
 * them. The meaning of both depends on which method is called. apply takes a SQLite database: kind
 * 2 counts and then deletes events older than the timestamp, and every other kind upserts a next
 * request time for a transport context. runSearch treats the payload as MainActivity and starts a
 * request through its data loader. onMenuItemClick treats the payload as ScannerActivity and
 * deletes a scan row keyed by the long.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScannerActivity;
import com.quiz.creator.question.testmaker.Database.ScanDatabase_Impl;
import com.quiz.creator.question.testmaker.Helper.GeminiRequest;

import backup.BackupManager;
import app.quiz.database.FolderDao;
import app.quiz.database.ScanDao;
import app.quiz.PromptListener;

public final class DatabaseActionHandler implements PromptListener, PopupMenu.OnMenuItemClickListener, I1.e_2 {

    public final int kind;
    public final Object payload;
    /**
     * Serves as an age cutoff, a next-request time, a request argument or a row id, depending on
     * the method.
     */
    public final long timestamp;

    /**
     * Fixes kind 3, which apply sends down the upsert path.
     */
    public DatabaseActionHandler(long timestamp, B1.i_2 transportContext) {
        this.kind = 3;
        this.timestamp = timestamp;
        this.payload = transportContext;
    }

    public DatabaseActionHandler(Object payload, long argument, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.timestamp = argument;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;

        // Only kind 2 has a case, so every other kind falls through to the upsert below.
        switch (this.kind) {

            case 2:
                // Report events older than the timestamp as dropped, then delete them
                I1.g_2 handler = (I1.g_2) this.payload;
                handler.getClass();

                // The same string is bound in the count query and in the delete, so both cover
                // exactly the same rows.
                String timestampString = String.valueOf(timestamp);

                Cursor cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events " +
                                "WHERE timestamp_ms < ? GROUP BY transport_name",
                        new String[]{timestampString});

                // The finally block closes the cursor even if the per-row call throws.
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transport = cursor.getString(1);

                        handler.k(count, E1.c_2.MESSAGE_TOO_OLD, transport);
                    }
                } finally {
                    cursor.close();
                }

                // Returns the boxed count of deleted rows as apply's result.
                return database.delete(
                        "events",
                        "timestamp_ms < ?",
                        new String[]{timestampString});
        }

        // Store the next request time for the transport context
        ContentValues values = new ContentValues();
        values.put("next_request_ms", timestamp);

        String backendName = ((B1.i_2) payload).a;

        y1.c_2 priority =
                ((B1.i_2) payload).c;

        // The same converted priority is bound in the WHERE clause and stored on insert, so later
        // updates match the inserted row.
        String priorityValue =
                String.valueOf(L1.a_2.a(priority));

        int affectedRows = database.update(
                "transport_contexts",
                values,
                "backend_name = ? and priority = ?",
                new String[]{backendName, priorityValue});

        // For a backend and priority pair seen for the first time, the update touches 0 rows. The
        // key columns are then added next to next_request_ms and a new row is inserted.
        if (affectedRows < 1) {
            values.put("backend_name", backendName);
            values.put("priority", Integer.valueOf(L1.a_2.a(priority)));
            database.insert("transport_contexts", null, values);
        }

        return null;
    }

    @Override
    public void runSearch(String prompt) {
        MainActivity context = (MainActivity) this.payload;
        BackupManager backupManager = context.dataLoader;
        // The callback receives the same long as the request, so it can be matched to that
        // request.
        ListResultConsumer callback = new ListResultConsumer(context, this.timestamp);
        // The loading flag is raised before the request is handed to the loader's executor.
        backupManager.setLoading(true);
        backupManager.executor.execute(new GeminiRequest(backupManager, prompt, this.timestamp, callback));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ScannerActivity context = (ScannerActivity) this.payload;
        context.getClass();
        // Only item id 11 deletes anything, but every click returns true and so is reported as
        // handled.
        if (menuItem.getItemId() == 11) {
            ScanDao scanDao = context.viewModel.repository.dao;
            ScanDatabase_Impl scanDatabase = scanDao.database;
            // The thread assertion runs before a statement is acquired, so this path must be
            // called off the main thread.
            scanDatabase.assertNotMainThread();
            FolderDao deleteStatement = scanDao.deleteStatement;
            androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
            statement.bindLong(1, timestamp);
            // The transaction is ended and the statement released even if the delete throws.
            try {
                scanDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    scanDatabase.setTransactionSuccessful();
                } finally {
                    scanDatabase.endTransaction();
                }
            } finally {
                deleteStatement.release(statement);
            }
        }
        return true;
    }
}
