/*
 * Runs one of two jobs for a single item id, chosen by mode. Mode 0 runs against a
 * ScanEditActivity: it hides the progress indicator and shows a confirmation dialog whose positive
 * button passes the id to DialogConfirmListener. Any other mode runs against an AppRepository and
 * deletes by that id with three shared Room statements in turn: the test DAO's delete, its
 * related-rows delete, then the category DAO's delete. target is cast according to the mode, so a
 * target of the wrong type fails with ClassCastException.
 */
package app.listeners;

import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;

import app.dialog.AlertDialogBuilder;
import app.quiz.database.CategoryDao;
import app.quiz.database.TestDao;
import repository.AppRepository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteItemTask implements Runnable {
    public final int mode;
    public final long itemId;
    public final Object target;

    public DeleteItemTask(Object target,long itemId,int mode) {
        this.mode = mode;
        this.target = target;
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ScanEditActivity activity = (ScanEditActivity) target;
                activity.progressHelper.hide();
                AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
                builder.setTitle(2131886486);
                builder.setMessage(2131886485);
                builder.setPositiveButton(2131886484, new DialogConfirmListener(activity, itemId));
                builder.setNeutralButton(new DialogButtonDismissListener(3));
                // The dialog can't be dismissed by the back button or an outside touch, so the
                // user has to press the positive or the neutral button.
                builder.params.cancelable = false;
                builder.create().show();
                break;
            default:
                AppRepository repository = (AppRepository)target;
                // Each statement is bound to the item id and run in its own transaction
                TestDao testDao = repository.testDao;
                RoomDatabase testDatabase = testDao.db;
                // Room's check fails when this is called on the main thread (unless the database
                // allows main-thread queries), so the repository branch must run on a background
                // thread.
                testDatabase.assertNotMainThread();
                SharedSQLiteStatement deleteStatement = testDao.deleteStatement;
                // acquire hands out the DAO's shared compiled statement, and release must give it
                // back. The outer finally does this even if the delete throws.
                SupportSQLiteStatement deleteQuery = deleteStatement.acquire();
                deleteQuery.bindLong(1, itemId);
                try {
                    testDatabase.beginTransaction();
                    try {
                        deleteQuery.executeUpdateDelete();
                        // endTransaction commits only if setTransactionSuccessful ran; if
                        // executeUpdateDelete throws, the delete is rolled back.
                        testDatabase.setTransactionSuccessful();
                    } finally {
                        testDatabase.endTransaction();
                    }
                } finally {
                    deleteStatement.release(deleteQuery);
                }

                // The three deletes commit separately, so if a later one fails, the earlier
                // deletes stay committed.
                RoomDatabase relatedDatabase = testDao.db;
                relatedDatabase.assertNotMainThread();
                SharedSQLiteStatement deleteRelatedStatement = testDao.deleteRelatedStatement;
                SupportSQLiteStatement deleteRelatedQuery = deleteRelatedStatement.acquire();
                deleteRelatedQuery.bindLong(1, itemId);
                try {
                    relatedDatabase.beginTransaction();
                    try {
                        deleteRelatedQuery.executeUpdateDelete();
                        relatedDatabase.setTransactionSuccessful();
                    } finally {
                        relatedDatabase.endTransaction();
                    }
                } finally {
                    deleteRelatedStatement.release(deleteRelatedQuery);
                }

                // The category delete binds the same itemId as the two test deletes.
                CategoryDao categoryDao = repository.categoryDao;
                RoomDatabase categoryDatabase = categoryDao.db;
                categoryDatabase.assertNotMainThread();
                SharedSQLiteStatement deleteCategoryStatement = categoryDao.deleteStatement;
                SupportSQLiteStatement deleteCategoryQuery = deleteCategoryStatement.acquire();
                deleteCategoryQuery.bindLong(1, itemId);
                try {
                    categoryDatabase.beginTransaction();
                    try {
                        deleteCategoryQuery.executeUpdateDelete();
                        categoryDatabase.setTransactionSuccessful();
                    } finally {
                        categoryDatabase.endTransaction();
                    }
                } finally {
                    deleteCategoryStatement.release(deleteCategoryQuery);
                }
        }

    }
}
