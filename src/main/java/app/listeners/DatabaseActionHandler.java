package app.listeners;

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

import java.util.concurrent.ExecutorService;

/**
 * One class for two callbacks: kind 0 sends the AI sheet's prompt for category {@code timestamp},
 * kind 1 is a saved draft's popup menu with {@code timestamp} its row id.
 */
public final class DatabaseActionHandler implements PromptListener, PopupMenu.OnMenuItemClickListener {

    public final int kind;
    public final Object payload;
    public final long timestamp;

    public DatabaseActionHandler(Object payload, long argument, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.timestamp = argument;
    }

    @Override
    public void runSearch(String str) {
        MainActivity context = (MainActivity) this.payload;
        BackupManager backupManager = context.dataLoader;
        ListResultConsumer callback = new ListResultConsumer(context, this.timestamp);
        // Loading is set before the request is queued, so the indicator shows while the executor
        // runs.
        backupManager.setLoading(true);
        ((ExecutorService) backupManager.executor).execute(new GeminiRequest(backupManager, str, this.timestamp, callback));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int intValue = ScannerActivity.DEFAULT_FLAG;
        ScannerActivity context = (ScannerActivity) this.payload;
        context.getClass();
        // Only menu item id 11 deletes; every click is reported as handled by returning true.
        if (menuItem.getItemId() == 11) {
            ScanDao scanDao = (ScanDao) context.viewModel.repository.dao;
            ScanDatabase_Impl scanDatabase = (ScanDatabase_Impl) scanDao.database;
            scanDatabase.assertNotMainThread();
            FolderDao folderDao = (FolderDao) scanDao.statement;
            androidx.sqlite.db.SupportSQLiteStatement acquire = folderDao.acquire();
            // Binds the timestamp field as the only parameter, here used as a row id.
            acquire.bindLong(1, timestamp);
            try {
                scanDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    scanDatabase.setTransactionSuccessful();
                } finally {
                    scanDatabase.endTransaction();
                }
            } finally {
                folderDao.release(acquire);
            }
        }
        return true;
    }
}
