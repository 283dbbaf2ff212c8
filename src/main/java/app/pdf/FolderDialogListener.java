/*
 * Handles the positive button of a dialog whose text input names a test. Mode 0 renames the
 * current test: it binds the trimmed title and the activity's quizId into a prepared update
 * statement, runs it inside a database transaction, then shows the new title in the toolbar. Any
 * other mode builds a new test entry from the title and today's date, inserts it through the view
 * model, then asks the activity to refresh its folder list. Both modes dismiss the dialog
 * themselves.
 */
package app.pdf;

import android.content.DialogInterface;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import model.QuestionEntry;
import databinding.DialogFolderBinding;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.quiz.database.FolderDao;
import app.quiz.database.TestDao;
import app.viewmodel.TestViewModel;

public final class FolderDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final QuestionsEditActivity activity;
    public final DialogFolderBinding dialogBinding;

    public FolderDialogListener(QuestionsEditActivity activity, DialogFolderBinding dialogBinding, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogFolderBinding dialogBinding = this.dialogBinding;
        QuestionsEditActivity activity = this.activity;
        switch (mode) {
            case 0: {
                String title = dialogBinding.input.getText().toString().trim();
                TestViewModel viewModel = activity.viewModel;
                long testId = activity.quizId;
                TestDao testDao = viewModel.repository.testDao;
                RoomDatabase database = testDao.database;
                // Room throws here if called on the main thread, unless the database was built to
                // allow main-thread queries.
                database.assertNotMainThread();
                FolderDao updateTitleStatement = testDao.updateTitleStatement;
                SupportSQLiteStatement statement = updateTitleStatement.acquire();
                if (title == null) statement.bindNull(1);
                else statement.bindString(1, title);
                // Parameter 1 is the new title and parameter 2 the id of the test being renamed.
                statement.bindLong(2, testId);
                // The inner finally ends the transaction, which rolls it back unless
                // setTransactionSuccessful was reached; the outer finally returns the statement
                // for reuse even if the update throws.
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateTitleStatement.release(statement);
                }

                // The toolbar shows the trimmed title, matching what was written to the database.
                activity.binding.toolbar.setTitle(title);
                dialog.dismiss();
                break;
            }
            default: {
                String title = dialogBinding.input.getText().toString().trim();
                String date = AppUtils.getCurrentDate();
                // New tests start with the trimmed input as title, the current date and a total
                // time of 30.
                QuestionEntry newQuiz = new QuestionEntry();
                newQuiz.sId = 1414141733;
                newQuiz.testTitle = title;
                newQuiz.testDate = date;
                newQuiz.totalTime = 30;
                activity.viewModel.insertTest(newQuiz);
                dialog.dismiss();
                // The folder list is refreshed after the insert call and the dialog dismissal.
                activity.refreshFolders();
                break;
            }
        }
    }
}
