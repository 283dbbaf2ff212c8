package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import toast.ToastHelper;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

/**
 * Shows a long toast after clearing the loading state: kind 0 shows the message as it is, and any
 * other kind adds an "API Error: " prefix.
 */
public final class ApiErrorNotifier implements Runnable {
    public final int kind;

    public final BackupManager owner;
    public final String message;

    public ApiErrorNotifier(BackupManager backupManager, String str, int i) {
        this.kind = i;
        this.owner = backupManager;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BackupManager backupManager = this.owner;
                // Loading is cleared first so the spinner stops even if the toast cannot be shown.
                backupManager.setLoading(false);
                String importFail = this.message;
                ToastHelper.makeToast((MainActivity) backupManager.activity, importFail, 1).show();
                return;

            default:
                BackupManager backupManager2 = this.owner;
                backupManager2.setLoading(false);
                String apiError =
                        "API Error: " + this.message;
                ToastHelper.makeToast((MainActivity) backupManager2.activity, apiError, 1).show();
        }
    }
}
