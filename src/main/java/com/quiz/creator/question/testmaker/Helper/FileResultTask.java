package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;

/**
 * Ends a written file on the main thread: kind 0 an exported workbook, 1 the sample file, 2 a
 * backup zip; the dialog offers to open it.
 */
public final class FileResultTask implements Runnable {
    /**
     * Indexed by kind, so kind must be 0..2.
     */
    public static final String[] TITLES = {"Export complete", "Sample format saved", "Backup complete"};

    public final BackupManager owner;
    public final File file;
    public final int kind;

    public FileResultTask(BackupManager owner, File file, int kind) {
        this.owner = owner;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void run() {
        owner.setLoading(false);
        // The listener's kind: an export (0) becomes 1, the sample (1) becomes 0, a backup stays
        // 2.
        new MaterialAlertDialogBuilder(owner.activity)
                .setTitle(TITLES[kind])
                .setMessage(file.getPath())
                // OpenFileListener kind 0 opens the sample, 1 and 2 go through owner.openFile.
                .setPositiveButton("Open", new OpenFileListener(owner, file, kind == 2 ? 2 : 1 - kind))
                .setNegativeButton("Close", null)
                .show();
    }
}
