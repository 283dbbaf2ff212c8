package app.pdf;

import app.listeners.DialogDismissListener3;
import app.listeners.TaskRunnable;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import S2.b_2;
import app.databinding.DialogFolderBinding;
import j.f_2;

/**
 * Mode 0 sets test status, 1 runs background task 9, 2 opens the new-folder dialog, any other mode
 * deletes the current test.
 */
public final class QuestionsEditDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final QuestionsEditActivity activity;

    public QuestionsEditDialogListener(QuestionsEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QuestionsEditActivity activity = this.activity;
        switch (mode) {
            case 0: activity.viewModel.updateTestStatus(activity.lastTime, activity.quizId);
                // categoryTime tracks the value just applied.
                activity.categoryTime = activity.lastTime;
                break;
            case 1: int iii = QuestionsEditActivity.DEFAULT_VALUE;
                dialog.dismiss();
                // A new single-thread executor is made on each click; the handler lets the task
                // post back to the main thread.
                Executor exe = Executors.newSingleThreadExecutor();
                Handler hh = new Handler(Looper.getMainLooper());
                exe.execute(new TaskRunnable(9, activity, hh));
                break;
            case 2: int iii2 = QuestionsEditActivity.DEFAULT_VALUE;
                dialog.dismiss();
                DialogFolderBinding dialogBinding = DialogFolderBinding.inflate(activity.getLayoutInflater());
                b_2 alertDialogBuilder = new b_2(activity, 0);
                f_2 alert = alertDialogBuilder.r;
                alert.e = "New Folder";
                alert.g = "Create a new folder to add some favorite questions.";
                alert.c = 2131230909;
                alert.s = dialogBinding.root;
                // Mode 1 of FolderDialogListener is the create-folder path.
                alertDialogBuilder.z("ADD", new FolderDialogListener(activity, dialogBinding, 1));
                alertDialogBuilder.w(new DialogDismissListener3(20));
                dialogBinding.nameInput.setHint("Enter folder name");
                alertDialogBuilder.b().show();
                break;
            default: int iii3 = QuestionsEditActivity.DEFAULT_VALUE;
                dialog.dismiss();
                // Questions are deleted before their test so none are left pointing at a removed
                // test.
                activity.viewModel.deleteTestQuestions(activity.quizId);
                activity.viewModel.deleteTestById(activity.quizId);
                activity.l().d();
                break;
        }
    }
}
