package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import android.widget.Toast;

/**
 * Ends a failed task on the main thread: clears the loading state and shows the error. Kind 0
 * export, 1 backup, 2 sample file, 3 AI request, 4 restore.
 */
public final class ErrorTask implements Runnable {
    /**
     * Indexed by kind, so kind must be 0..4.
     */
    public static final String[] TITLES = {"Export failed: ", "Backup failed: ", "Sample file failed: ", "Error: ", "Restore failed: "};

    public final BackupManager owner;
    public final Exception error;
    public final int kind;

    public ErrorTask(BackupManager owner, Exception error, int kind) {
        this.owner = owner;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Toast and the loading state are UI, so this runs only when posted to the main thread.
        owner.setLoading(false);
        Toast.makeText(owner.activity, TITLES[kind] + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
