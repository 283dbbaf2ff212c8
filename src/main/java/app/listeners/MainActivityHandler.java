package app.listeners;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class MainActivityHandler implements ActivityResultCallback, PopupMenu.OnMenuItemClickListener, OnSuccessListener, PromptListener, PurchaseHistoryListener {
    public final int mode;
    public final MainActivity activity;

    public  MainActivityHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo info = (AppUpdateInfo) obj;
        int i = MainActivity.defaultValue;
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
            PendingIntent pendingIntent2 = info.a(new AppUpdateOptions(0));
            if (pendingIntent2 != null) {
                try {
                    AppUpdateClient appUpdateManager = activity.appUpdateManager;
                    ActivityResultLauncher<IntentSenderRequest> launcher = activity.documentLauncher;
                    byte mask2 = (byte) ((byte) (0 | 1) | 2);
                    if (mask2 != 3) {
                        StringBuilder sb2 = new StringBuilder();
                        if ((1 & mask2) == 0) {
                            sb2.append(" appUpdateType");
                        }
                        if ((mask2 & 2) == 0) {
                            sb2.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(sb2.toString()));
                    }
                    AppUpdateOptions updateOption = new AppUpdateOptions(1);
                    appUpdateManager.getClass();
                    if (launcher != null) {
                        PendingIntent pendingIntent3 = info.a(updateOption);
                        if (pendingIntent3 != null && !info.e) {
                            info.e = true;
                            IntentSender sender = info.a(updateOption).getIntentSender();
                            IntentSenderRequest request = new IntentSenderRequest.Builder(sender).build();
                            launcher.launch(request);
                        }
                    }
                    return;
                } catch (Exception unused) {
                    Toast.makeText(activity, "Something wrong went wrong!", 0).show();
                    return;
                }
            }
        }
        if (info.b == 11) {
            activity.showUpdateSnackbar();
        }
    }

    @Override
    public void runSearch(String prompt) {
        switch (mode) {
            case 6:
                MainActivity activity = this.activity;
                BackupManager backupManager = activity.dataLoader;
                ActionConsumer callback = new ActionConsumer(1, activity);
                backupManager.setBusy(true);
                GeminiRequest geminiRequest = new GeminiRequest(backupManager, prompt, -111, callback);
                ((ExecutorService) backupManager.executor).execute(geminiRequest);
                return;
            default:
                activity = this.activity;
                backupManager = activity.dataLoader;
                callback = new ActionConsumer(0, activity);
                backupManager.setBusy(true);
                geminiRequest = new GeminiRequest(backupManager, prompt, -111, callback);
                ((ExecutorService) backupManager.executor).execute(geminiRequest);
        }
    }

    @Override
    public void onPurchasesReceived(BillingResult billingResult, List list) {
        switch (mode) {
            case 8:
                int i = MainActivity.defaultValue;
                MainActivity activity2 = this.activity;
                if (billingResult.responseCode == 0) {
                    Log.d("testOffer", list.size() + " size");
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
                    activity2.preferences.setPremium(false);
                    Log.d("gf", "sub  not active");
                    BillingConnection billingClient = activity2.updateManager;
                    ParamsBuilder bFDparams = new ParamsBuilder();
                    bFDparams.value = "inapp";
                    billingClient.queryPurchases(bFDparams.build(), new MainActivityHandler(activity2, 9));
                }
                return;
            default:
                i = MainActivity.defaultValue;
                MainActivity activity = this.activity;
                activity.getClass();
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
        int i;
        String mimeType;
        switch (mode) {
            case 0:
                result = (ActivityResult) obj;
                int i2 = MainActivity.defaultValue;
                if (result.getResultCode() == -1) {
                    if (result.getData() != null) {
                        selectedUri = result.getData().getData();
                        if (selectedUri != null) {
                            try {
                                //persist permission
                                activity.getContentResolver().takePersistableUriPermission(selectedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            } catch (SecurityException e) {
                                Log.e("XLSXPicker", "Permission persist failed: " + e.getMessage());
                            }
                            mimeType = activity.getContentResolver().getType(selectedUri);
                            if (mimeType != null &&
                                    (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") ||
                                            mimeType.equals("application/vnd.ms-excel"))) {
                                activity.importFromUri(selectedUri);
                            } else {
                                ToastHelper.makeToast(activity, "Unsupported file type.", 0).show();
                            }
                        } else {
                            ToastHelper.makeToast(activity, "File path missing.", 0).show();
                        }
                    }
                } else {
                    ToastHelper.makeToastWithType(0, activity, "No file selected.").show();
                }
                return;
            case 1:
                result = (ActivityResult) obj;
                i = MainActivity.defaultValue;
                if (result.getResultCode() == -1 && result.getData() != null) {
                    selectedUri = result.getData().getData();
                    if (selectedUri != null) {
                        mimeType = activity.getContentResolver().getType(selectedUri);
                        if (mimeType != null && mimeType.equals("application/zip")) {
                            BackupManager dataLoader = activity.dataLoader;
                            dataLoader.setBusy(true);
                            TaskRunnable zipTask = new TaskRunnable(11,dataLoader, selectedUri);
                            ((ExecutorService) dataLoader.executor).execute(zipTask);
                            return;
                        }
                        ToastHelper.makeToast(activity, "Please select a valid ZIP file.", 0).show();
                    }
                } else {
                    ToastHelper.makeToastWithType(0, activity, "No file selected.").show();
                }
                return;
            default:
                result = (ActivityResult) obj;
                i = MainActivity.defaultValue;
                // The update flow's result carries no data intent, so only its code is read.
                int activityResult = result.getResultCode();
                if (activityResult == 0) {
                    Toast.makeText(activity, "Update canceled", 0).show();
                } else if (activityResult == -1) {
                    Toast.makeText(activity, "Downloading stated..", 0).show();
                } else {
                    activity.checkForUpdate();
                }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = MainActivity.defaultValue;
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
            AlertParams params = (AlertParams) backupDialog.params;
            params.title = "Backup and Restore";
            params.iconId = 2131230945;
            backupDialog.setSingleChoiceItems(options, -1, new BackupDialogListener(activity, 2));
            backupDialog.setOnDismissListener(new DialogDismissListener3(1));
            backupDialog.create().show();
        } else if (id == R.id.contact) {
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
            AlertDialogBuilder aDBbuilder = new AlertDialogBuilder(activity, 0);
            View rootView = activity.getLayoutInflater().inflate(2131492892, null, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            MaterialCardView materialCardView = (MaterialCardView) rootView;
            ((AlertParams) aDBbuilder.params).view = materialCardView;
            aDBbuilder.create().show();
        } else if (id == R.id.rate) {
            ArrayList arrayList = AppUtils.selectedQuestions;
            try {
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("text/plain");
                String str = "Let me recommend you this application\n\n";
                intent2.putExtra(Intent.EXTRA_TITLE, "Test Maker");
                intent2.putExtra(Intent.EXTRA_TEXT, str + "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName() + "\n");
                activity.startActivity(Intent.createChooser(intent2, null));
            } catch (Exception e) {
                ToastHelper.makeErrorToast(0, activity, "" + e.getMessage()).show();
            }
        }
        return true;
    }
}
