/*
 * Dialog button handler that dismisses the dialog and then opens the file given at construction.
 * Kind 0 shares the file through this app's FileProvider as an XLSX and lets the user pick a
 * viewer; every other kind hands the file to owner.openFile.
 */
package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class OpenFileListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final BackupManager owner;
    public final File file;

    public OpenFileListener(BackupManager owner, File file, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                {
                    dialogInterface.dismiss();
                    Context context = owner.activity;
                    // The authority has to match a provider declared as the package name plus
                    // .fileprovider, and the file has to lie under a path that provider exposes;
                    // otherwise getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(
                            context,
                            context.getPackageName() + ".fileprovider",
                            file);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(
                            uri,
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                    // Lets the chosen app read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser asks the user to pick an app each time, even when only one app
                    // can open the file.
                    context.startActivity(Intent.createChooser(intent, "Open sample XLSX"));
                }
                return;
            // Kind 1 and the default branch behave the same; only kind 0 differs.
            case 1:
                {
                    dialogInterface.dismiss();
                    owner.openFile(file);
                    return;
                }
            default:
                {
                    dialogInterface.dismiss();
                    owner.openFile(file);
                    return;
                }
        }
    }
}
