package app.pdf;

import android.content.DialogInterface;

import com.google.android.material.appbar.MaterialToolbar;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import app.model.QuestionEntry;
import app.databinding.DialogFolderBinding;
import C0.k;
import app.quiz.database.FolderDao;
import app.quiz.database.TestDao;
import app.viewmodel.TestViewModel;
import x0.o_2;

/**
 * Mode 0 renames the current test; any other mode creates a new folder test.
 */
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
                int iii = QuestionsEditActivity.DEFAULT_VALUE;
                String title = dialogBinding.nameInput.getText().toString().trim();
                TestViewModel mViewModel = activity.viewModel;
                long testId = activity.quizId;
                TestDao testDao = mViewModel.repository.testDao;
                o_2 database = testDao.database;
                // Runs on the calling thread; the statement is bound before the transaction and
                // released in the outer finally.
                database.b();
                FolderDao mDao = testDao.updateTitleStatement;
                k acquire = mDao.a();
                // Parameter 1 is the title and 2 is the test id.
                if (title == null) acquire.g(1);
                else acquire.e(1, title);
                acquire.j(2, testId);
                try {
                    database.c();
                    try {
                        acquire.b();
                        database.m();
                    } finally {
                        database.j();
                    }
                } finally {
                    mDao.c(acquire);
                }

                ((MaterialToolbar) activity.binding.toolbar).setTitle(title);
                dialog.dismiss();
                break;
            }
            default: {
                int iii = QuestionsEditActivity.DEFAULT_VALUE;
                String title = dialogBinding.nameInput.getText().toString().trim();
                String date = AppUtils.getCurrentDate();
                QuestionEntry newQuiz = new QuestionEntry();
                // New folders use this fixed category id and a 30 duration.
                newQuiz.categoryId = 1414141733;
                newQuiz.title = title;
                newQuiz.date = date;
                newQuiz.duration = 30;
                activity.viewModel.insertTest(newQuiz);
                dialog.dismiss();
                // Folder list is refreshed right after the insert request.
                activity.refreshFolders();
                break;
            }
        }
    }
}
