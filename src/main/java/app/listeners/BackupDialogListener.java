/*
 * Handles clicks from the main screen's dialogs, and the constructor's mode chooses what a click
 * does. Modes 0 and 1 dismiss the dialog, open a fixed channel link and clear the "telegram"
 * preference flag. Every other mode treats the click as a choice in the backup-and-restore list.
 * Item 0 queues an ExcelTask on the BackupManager's executor, and any other item opens a document
 * picker for a ZIP file through the activity's permissionLauncher. The listener keeps no state
 * beyond the mode and the activity it was built with.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.Toast;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.Helper.ExcelTask;

import backup.BackupManager;
import toast.ToastHelper;

import java.io.File;

public final class BackupDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 are the link modes, and any other value means the
     * backup list.
     */
    public final int mode;
    public final MainActivity activity;

    public  BackupDialogListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                activity.getClass();
                AppUtils.openUrl(activity, "https://whatsapp.com/channel/EXAMPLECHANNEL0000");
                // The flag reads as true when it is unset, so the first link click writes false
                // and later clicks find it false and write nothing. Both paths break, so nothing
                // runs after either one.
                if (AppPreferences.getPreferences(activity).getBoolean("telegram", true)) {
                    AppPreferences.getPreferences(activity).edit().putBoolean("telegram", false).apply();
                    break;
                }
                break;
            case 1:
                dialogInterface.dismiss();
                activity.getClass();
                AppUtils.openUrl(activity, "tg://resolve?domain=examplechannel");
                if (AppPreferences.getPreferences(activity).getBoolean("telegram", true)) {
                    AppPreferences.getPreferences(activity).edit().putBoolean("telegram", false).apply();
                    break;
                }
                break;
            default:
                dialogInterface.dismiss();
                // which is the index of the tapped list item: index 0 queues the ExcelTask, and
                // any other index goes to the ZIP picker.
                if (which == 0) {
                    // From Android 11 (R) on, the task is queued without checking
                    // storagePermissionGranted; older versions need that flag first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        BackupManager backupManager = activity.dataLoader;
                        // Marks the BackupManager busy before ExcelTask mode 0 is queued on its
                        // executor, the same order used on the pre-R path.
                        backupManager.setBusy(true);
                        backupManager.getClass();
                        ExcelTask excelTask = new ExcelTask(backupManager, 0);
                        backupManager.executor.execute(excelTask);
                    } else{
                        if(activity.storagePermissionGranted){
                            BackupManager backupManager = activity.dataLoader;
                            backupManager.setBusy(true);
                            backupManager.getClass();
                            ExcelTask excelTask = new ExcelTask(backupManager, 0);
                            backupManager.executor.execute(excelTask);
                        }
                        else{
                            // Only the permission request runs here; no task is queued on this
                            // path.
                            activity.requestStoragePermission();
                        }
                    }
                } else {
                    Intent intent;
                    try {
                        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("application/zip");
                        // The starting-folder hint is added only when Documents/Test Maker exists
                        // on shared storage; otherwise the picker opens at its own default
                        // location.
                        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Test Maker");
                        if (dir.exists()) {
                            // The picker takes a document URI, so the folder is named by its external-storage document id.
                            intent.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + Environment.DIRECTORY_DOCUMENTS + "/Test Maker"));
                        }
                        // The chosen document comes back through whatever callback
                        // permissionLauncher was registered with, not through this listener.
                        activity.permissionLauncher.launch(intent);
                    } catch (Exception e) {
                        ToastHelper.makeToast(activity, "Unable to open file picker: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                }
        }
    }
}
