/*
 * Runnable posted to the main thread when an import or restore finishes; it clears the owner's
 * loading state and shows a toast with the number of questions collected.
 */
package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import toast.ToastHelper;

import android.widget.Toast;

import java.util.ArrayList;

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
        // Kind 0 reports an import in a short toast, and any other kind reports a restore in a
        // long one. The count is questions.size() at run time, so 12 collected rows show "Imported
        // 12 questions".
        switch (this.kind) {
            case 0:
                owner.setLoading(false);
                String importResult =
                        "Imported " + questions.size() + " questions";
                ToastHelper.makeTypedToast(Toast.LENGTH_SHORT, owner.activity, importResult).show();
                return;

            default:
                owner.setLoading(false);
                String restoreResult =
                        "Restored " + questions.size() + " questions";
                ToastHelper.makeTypedToast(Toast.LENGTH_LONG, owner.activity, restoreResult).show();
        }
    }
}
