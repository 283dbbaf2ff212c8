/*
 * Runnable posted to the main thread that ends the owner's loading state and shows an error
 * message in a long toast.
 */
package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import toast.ToastHelper;

import android.widget.Toast;

public final class ApiErrorNotifier implements Runnable {
    public final int kind;

    public final BackupManager owner;
    public final String message;

    public ApiErrorNotifier(BackupManager owner, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // Kind 0 shows the message unchanged; any other kind, such as the 1 that GeminiRequest
        // posts, prefixes it, so "quota exceeded" becomes "API Error: quota exceeded".
        switch (this.kind) {
            case 0:
                owner.setLoading(false);
                ToastHelper.makeToast(owner.activity, message, Toast.LENGTH_LONG).show();
                return;

            default:
                owner.setLoading(false);
                String apiError =
                        "API Error: " + message;
                ToastHelper.makeToast(owner.activity, apiError, Toast.LENGTH_LONG).show();
        }
    }
}
