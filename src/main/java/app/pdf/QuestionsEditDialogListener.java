/*
 * Each mode reaches the activity's view model or UI through the shared activity reference. The
 * time mode writes pendingMinutes through the view model and mirrors it into testTime. The task
 * mode gives TaskRunnable mode 9 a main-looper handler for posting back to the UI. The folder mode
 * chains to a second dialog whose ADD button goes to FolderDialogListener mode 1. The delete mode
 * removes the test's questions, then the test, then leaves the screen.
 */
package app.pdf;

import app.listeners.DialogButtonDismissListener;
import app.listeners.TaskRunnable;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.compat.AlertParams;
import app.dialog.AlertDialogBuilder;
import databinding.DialogFolderBinding;

/**
 * Mode 0 sets the test's total time, 1 runs background task 9, 2 opens the new-folder dialog, any
 * other mode deletes the current test.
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
            case 0: activity.viewModel.updateTestTime(activity.pendingMinutes, activity.quizId);
                // testTime tracks the value just applied.
                activity.testTime = activity.pendingMinutes;
                break;
            case 1:
                dialog.dismiss();
                // A new single-thread executor is made on each click and shut down once its task is
                // queued; the handler lets the task post back to the main thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new TaskRunnable(9, activity, handler));
                executor.shutdown();
                break;
            case 2:
                dialog.dismiss();
                // A fresh binding is inflated for each click and handed to FolderDialogListener,
                // which reads the typed name from its input on ADD.
                DialogFolderBinding dialogBinding = DialogFolderBinding.inflate(activity.getLayoutInflater());
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, 0);
                AlertParams alert = alertDialogBuilder.params;
                alert.title = "New Folder";
                alert.message = "Create a new folder to add some favorite questions.";
                alert.iconId = 2131230909;
                alert.view = dialogBinding.root;
                // FolderDialogListener mode 1 creates a new test entry from the typed name.
                alertDialogBuilder.setPositiveButton("ADD", new FolderDialogListener(activity, dialogBinding, 1));
                alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogButtonDismissListener(20));
                dialogBinding.input.setHint("Enter folder name");
                alertDialogBuilder.create().show();
                break;
            default:
                dialog.dismiss();
                // The test's questions are deleted first, then the test row itself.
                activity.viewModel.deleteTestQuestions(activity.quizId);
                activity.viewModel.deleteTestById(activity.quizId);
                // Going back through the dispatcher lets any registered back callbacks run before
                // the default back behaviour.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
