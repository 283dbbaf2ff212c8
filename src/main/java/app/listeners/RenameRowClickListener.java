/*
 * Dialog click handler that renames one category row. It reads the trimmed input text and binds it
 * with the row id into the category DAO's shared rename statement. It runs that statement inside a
 * transaction, then dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import databinding.DialogFolderBinding;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.quiz.database.CategoryDao;
import app.quiz.database.FolderDao;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Database.CatDatabase_Impl;

public final class RenameRowClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final DialogFolderBinding inputHolder;
    /**
     * Identifies the row to rename and is bound as the statement's second parameter.
     */
    public final long rowId;

    public RenameRowClickListener(
            MainActivity activity,
            DialogFolderBinding inputHolder,
            long rowId) {

        this.activity = activity;
        this.inputHolder = inputHolder;
        this.rowId = rowId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Trimming strips leading and trailing whitespace, so a name typed with padding is saved
        // without it.
        String newValue =
                inputHolder.input.getText().toString().trim();

        CategoryDao categoryDao = activity.viewModel.repository.categoryDao;
        CatDatabase_Impl database = categoryDao.database;
        // The database asserts the thread first, so this click must be handled off the main
        // thread.
        database.assertNotMainThread();
        FolderDao renameStatement = categoryDao.renameStatement;
        // The statement is borrowed from the DAO and must be returned through release.
        SupportSQLiteStatement statement = renameStatement.acquire();
        if (newValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newValue);
        }
        statement.bindLong(2, rowId);
        // Nested finally blocks end the transaction even if execution throws, and always hand the
        // statement back to renameStatement.
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            renameStatement.release(statement);
        }

        // Dismissal comes only after the update, so if the update throws the dialog stays open.
        dialog.dismiss();
    }
}
