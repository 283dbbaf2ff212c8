/*
 * Serves as the callback object MainActivity passes to several APIs, and the mode picks the
 * behavior where a callback has more than one. It reacts to in-app update checks by launching the
 * update flow or showing a snackbar, and it queues prompt requests on the BackupManager. It also
 * turns purchase queries into the premium preference, handles picker and update-flow results, and
 * routes the overflow menu. Purchase handling is chained: mode 8 checks subscriptions and, when
 * none are active, queries in-app purchases with a new handler in mode 9. Each task queued on
 * activity.dataLoader's executor here is preceded by setBusy(true).
 */
package app.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.android.billingclient.api.Purchase;
import com.google.android.material.card.MaterialCardView;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.SettingActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.Helper.GeminiRequest;
import com.quiz.creator.question.testmaker.R;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.android.billingclient.api.BillingResult;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

import app.billing.PurchaseHistoryListener;
import app.compat.AlertParams;
import app.dialog.AlertDialogBuilder;
import app.quiz.PromptListener;
import backup.BackupManager;
import billing.BillingConnection;
import core.AppUpdateClient;
import flow.ParamsBuilder;
import toast.ToastHelper;

import java.util.List;

public final class MainActivityHandler implements ActivityResultCallback, PopupMenu.OnMenuItemClickListener, OnSuccessListener, PromptListener, PurchaseHistoryListener {
    /**
     * Chooses the branch inside runSearch, onPurchasesReceived and onActivityResult; onSuccess and
     * onMenuItemClick ignore it.
     */
    public final int mode;
    public final MainActivity activity;

    public  MainActivityHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo info = (AppUpdateInfo) obj;
        MainActivity activity = this.activity;
        activity.getClass();
        if (info.a == 2) { // Checking if the update is available or not
            byte mask = (byte) ((byte) (0 | 1) | 2);
            if (mask != 3) {
                StringBuilder sb = new StringBuilder();
                if ((1 & mask) == 0) {
                    sb.append(" appUpdateType");
                }
                if ((mask & 2) == 0) {
                    sb.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
            }
            // The pending intent for options of type 0 is only a gate; the flow itself is launched
            // below with options of type 1.
            PendingIntent pendingIntent = info.a(new AppUpdateOptions(0));
            if (pendingIntent != null) {
                try {
                    AppUpdateClient appUpdateManager = activity.appUpdateManager;
                    ActivityResultLauncher<IntentSenderRequest> launcher = activity.documentLauncher;
                    byte mask2 = (byte) ((byte) (0 | 1) | 2);
                    if (mask2 != 3) {
                        StringBuilder missing = new StringBuilder();
                        if ((1 & mask2) == 0) {
                            missing.append(" appUpdateType");
                        }
                        if ((mask2 & 2) == 0) {
                            missing.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }
                    AppUpdateOptions updateOption = new AppUpdateOptions(1);
                    appUpdateManager.getClass();
                    // With no launcher registered, nothing is launched, yet the method still
                    // returns and skips the snackbar check below.
                    if (launcher != null) {
                        PendingIntent updateIntent = info.a(updateOption);
                        // Setting info.e marks this update info as used, so a second callback with
                        // the same object does not start the flow again.
                        if (updateIntent != null && !info.e) {
                            info.e = true;
                            IntentSender sender = info.a(updateOption).getIntentSender();
                            IntentSenderRequest request = new IntentSenderRequest.Builder(sender).build();
                            launcher.launch(request);
                        }
                    }
                    return;
                } catch (Exception unused) {
                    Toast.makeText(activity, "Something wrong went wrong!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Reached only when the first check fails or no pending intent comes back for type 0.
        if (info.b == 11) {
            activity.showUpdateSnackbar();
        }
    }

    @Override
    public void runSearch(String prompt) {
        // Both branches queue the same GeminiRequest with the fixed argument -111. They differ
        // only in the ActionConsumer mode that receives the result: 1 for handler mode 6, 0
        // otherwise.
        switch (mode) {
            case 6:
                MainActivity activity = this.activity;
                BackupManager backupManager = activity.dataLoader;
                ActionConsumer callback = new ActionConsumer(1, activity);
                backupManager.setBusy(true);
                GeminiRequest geminiRequest = new GeminiRequest(backupManager, prompt, -111, callback);
                backupManager.executor.execute(geminiRequest);
                return;
            default:
                activity = this.activity;
                backupManager = activity.dataLoader;
                callback = new ActionConsumer(0, activity);
                backupManager.setBusy(true);
                geminiRequest = new GeminiRequest(backupManager, prompt, -111, callback);
                backupManager.executor.execute(geminiRequest);
        }
    }

    @Override
    public void onPurchasesReceived(BillingResult billingResult, List list) {
        switch (mode) {
            case 8:
                int i = MainActivity.defaultValue;
                MainActivity activity2 = this.activity;
                // Only a response code of 0 is acted on; any other code leaves the premium flag as
                // it was.
                if (billingResult.responseCode == 0) {
                    Log.d("testOffer", list.size() + " size");
                    // Any returned subscription purchase marks the user premium; the loop only
                    // logs each purchase.
                    if (!list.isEmpty()) {
                        activity2.preferences.setPremium(true);
                        int i3 = 0;
                        for (Object obj2 : list) {
                            Log.d("testOffer", ((Purchase) obj2).a);
                            Log.d("testOffer", " index" + i3);
                            i3++;
                        }
                        Log.d("gf", "sub active");
                        return;
                    }
                    // Premium is cleared before the in-app query is sent, so it stays false until
                    // the mode-9 handler sees an in-app purchase and sets it back to true.
                    activity2.preferences.setPremium(false);
                    Log.d("gf", "sub  not active");
                    BillingConnection billingClient = activity2.updateManager;
                    ParamsBuilder bFDparams = new ParamsBuilder();
                    bFDparams.value = "inapp";
                    // The follow-up handler uses mode 9, which falls into the default branch
                    // below.
                    billingClient.queryPurchases(bFDparams.build(), new MainActivityHandler(activity2, 9));
                }
                return;
            default:
                i = MainActivity.defaultValue;
                MainActivity activity = this.activity;
                activity.getClass();
                // As in mode 8, a non-zero response code changes nothing.
                if (billingResult.responseCode == 0) {
                    Log.d("testOffer", list.size() + " size");
                    if (!list.isEmpty()) {
                        int i2 = 0;
                        for (Object obj : list) {
                            Log.d("testOffer", ((Purchase) obj).a);
                            Log.d("testOffer", " index" + i2);
                            i2++;
                        }
                        Log.d("gf", "inapp active");
                        activity.preferences.setPremium(true);
                        return;
                    }
                    Log.d("gf", "inapp not active");
                    activity.preferences.setPremium(false);
                }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        MainActivity activity = this.activity;
        ActivityResult result;
        Uri selectedUri;
        String mimeType;
        switch (mode) {
            case 0:
                result = (ActivityResult) obj;
                // Mode 0 handles the spreadsheet picker. A RESULT_OK with no data intent shows
                // nothing, while any other result code shows "No file selected.".
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        selectedUri = result.getData().getData();
                        if (selectedUri != null) {
                            try {
                                //persist permission
                                activity.getContentResolver().takePersistableUriPermission(selectedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            } catch (SecurityException e) {
                                // A failure to persist the grant is only logged; the import below
                                // still runs.
                                Log.e("XLSXPicker", "Permission persist failed: " + e.getMessage());
                            }
                            mimeType = activity.getContentResolver().getType(selectedUri);
                            // Only the .xlsx and .xls MIME types reach importFromUri. A null type,
                            // where the provider reports none, counts as unsupported.
                            if (mimeType != null &&
                                    (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") ||
                                            mimeType.equals("application/vnd.ms-excel"))) {
                                activity.importFromUri(selectedUri);
                            } else {
                                ToastHelper.makeToast(activity, "Unsupported file type.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastHelper.makeToast(activity, "File path missing.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    ToastHelper.makeToastWithType(Toast.LENGTH_SHORT, activity, "No file selected.").show();
                }
                return;
            case 1:
                result = (ActivityResult) obj;
                // Mode 1 handles the ZIP picker. Unlike mode 0, it takes no persistable
                // permission, and a null URI ends with no message.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    selectedUri = result.getData().getData();
                    if (selectedUri != null) {
                        mimeType = activity.getContentResolver().getType(selectedUri);
                        if (mimeType != null && mimeType.equals("application/zip")) {
                            BackupManager dataLoader = activity.dataLoader;
                            dataLoader.setBusy(true);
                            // TaskRunnable mode 11 gets the BackupManager and the chosen URI and
                            // runs on that manager's executor once the busy flag is set.
                            TaskRunnable zipTask = new TaskRunnable(11,dataLoader, selectedUri);
                            dataLoader.executor.execute(zipTask);
                            return;
                        }
                        ToastHelper.makeToast(activity, "Please select a valid ZIP file.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastHelper.makeToastWithType(Toast.LENGTH_SHORT, activity, "No file selected.").show();
                }
                return;
            default:
                result = (ActivityResult) obj;
                // The update flow's result carries no data intent, so only its code is read.
                int activityResult = result.getResultCode();
                if (activityResult == Activity.RESULT_CANCELED) {
                    Toast.makeText(activity, "Update canceled", Toast.LENGTH_SHORT).show();
                } else if (activityResult == Activity.RESULT_OK) {
                    Toast.makeText(activity, "Downloading stated..", Toast.LENGTH_SHORT).show();
                } else {
                    // Any result code other than canceled or OK starts a fresh update check.
                    activity.checkForUpdate();
                }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = this.activity;
        int id = item.getItemId();
        if (id == R.id.theme) {
            activity.showThemePicker();
        } else if (id == R.id.setting) {
            Intent intent = new Intent(activity, SettingActivity.class);
            activity.startActivity(intent);
        } else if (id == 2131296700) {
            String[] options = activity.getResources().getStringArray(2130903040);
            AlertDialogBuilder backupDialog = new AlertDialogBuilder(activity, 2131952391);
            AlertParams params = backupDialog.params;
            params.title = "Backup and Restore";
            params.iconId = 2131230945;
            // -1 preselects no item. BackupDialogListener mode 2 falls into its list branch, so
            // item 0 and the other items take its two list paths.
            backupDialog.setSingleChoiceItems(options, -1, new BackupDialogListener(activity, 2));
            backupDialog.setOnDismissListener(new DialogButtonDismissListener(1));
            backupDialog.create().show();
        } else if (id == R.id.contact) {
            // The prefilled text of the contact link differs by premium status.
            if (activity.preferences.isPremium()) {
                AppUtils.openUrl(activity, "https://wa.me/10000000000?text=from Test Maker Premium");
            } else {
                AppUtils.openUrl(activity, "https://wa.me/10000000000?text=from Test Maker");
            }
        } else if (id == R.id.share) {
            activity.showShareDialog();
        } else if (id == R.id.privacy) {
            AppUtils.openUrl(activity, "https://policy.example/privacy-policy.html");
        } else if (id == R.id.doc) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
            View rootView = activity.getLayoutInflater().inflate(2131492892, null, false);
            // The layout's root must be a MaterialCardView, or the cast fails; a null root throws
            // with the name "rootView".
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            MaterialCardView materialCardView = (MaterialCardView) rootView;
            builder.params.view = materialCardView;
            builder.create().show();
        } else if (id == R.id.rate) {
            // The rate item shares a plain-text recommendation through a system chooser, with the
            // store link built from this app's package name.
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String str = "Let me recommend you this application\n\n";
                shareIntent.putExtra(Intent.EXTRA_TITLE, "Test Maker");
                shareIntent.putExtra(Intent.EXTRA_TEXT, str + "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName() + "\n");
                activity.startActivity(Intent.createChooser(shareIntent, null));
            } catch (Exception e) {
                ToastHelper.makeErrorToast(Toast.LENGTH_SHORT, activity, "" + e.getMessage()).show();
            }
        }
        // Every item, unmatched ids included, reports the click as handled.
        return true;
    }
}
