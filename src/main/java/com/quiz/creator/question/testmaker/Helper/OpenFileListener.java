package com.quiz.creator.question.testmaker.Helper;

import backup.BackupManager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import java.io.File;

/**
 * Dialog button handler: kind 0 opens the file through a chooser as an XLSX, any other kind hands
 * the file to the owner's openFile.
 */
public final class OpenFileListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final BackupManager owner;
    public final File file;

    public OpenFileListener(BackupManager backupManager, File file, int i) {
        this.kind = i;
        this.owner = backupManager;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                {
                    BackupManager backupManager = this.owner;
                    backupManager.getClass();
                    dialogInterface.dismiss();
                    Context mainActivity = (MainActivity) backupManager.activity;
                    File file = this.file;
                    // The authority is the package name plus ".fileprovider", so it has to match
                    // the provider declared for the app.
                    Uri uri = FileProvider.getUriForFile(
                            mainActivity,
                            mainActivity.getPackageName() + ".fileprovider",
                            file);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(
                            uri,
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                    // content URI.
                    intent.addFlags(1);
                    mainActivity.startActivity(Intent.createChooser(intent, "Open sample XLSX"));
                }
                return;
            case 1:
                {
                    BackupManager backupManager2 = this.owner;
                    backupManager2.getClass();
                    dialogInterface.dismiss();
                    backupManager2.openFile(this.file);
                    return;
                }
            default:
                {
                    BackupManager backupManager3 = this.owner;
                    backupManager3.getClass();
                    dialogInterface.dismiss();
                    backupManager3.openFile(this.file);
                    return;
                }
        }
    }
}
