package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import toast.ToastHelper;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import java.util.ArrayList;

/**
 * Ends an import (kind 0) or a restore (any other kind): it clears the loading state and reports
 * how many questions the shared list holds.
 */
public final class ImportResultNotifier implements Runnable {
    public final int kind;

    public final BackupManager owner;
    public final ArrayList questions;

    public ImportResultNotifier(BackupManager owner, ArrayList questions, int kind) {
        this.kind = kind;

        this.owner = owner;
        this.questions = questions;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BackupManager backupManager = this.owner;
                backupManager.setLoading(false);
                // The count is the list size at the time this runs, for example "Imported 12
                // questions".
                String importResult =
                        "Imported " + this.questions.size() + " questions";
                ToastHelper.makeTypedToast(0, (MainActivity) backupManager.activity, importResult).show();
                return;

            default:
                BackupManager backupManager2 = this.owner;
                backupManager2.setLoading(false);
                String importResult2 =
                        "Restored " + this.questions.size() + " questions";
                ToastHelper.makeTypedToast(1, (MainActivity) backupManager2.activity, importResult2).show();
        }
    }
}
