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

import app.quiz.callback.PromptListener;
import app.quiz.data.BackupManager;
import app.quiz.ui.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class MainActivityHandler implements g.b_2, PopupMenu.OnMenuItemClickListener, E2.e_2, PromptListener, p1.h_2 {
    public final int mode;
    public final MainActivity activity;

    public  MainActivityHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        m3.a_2 info = (m3.a_2) obj;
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
            PendingIntent pendingIntent2 = info.a(new m3.m_2(0));
            if (pendingIntent2 != null) {
                try {
                    m3.e_2 appUpdateManager = activity.appUpdateManager;
                    g.g_2 launcher = activity.documentLauncher;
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
                    m3.m_2 updateOption = new m3.m_2(1);
                    appUpdateManager.getClass();
                    if (launcher != null) {
                        PendingIntent pendingIntent3 = info.a(updateOption);
                        if (pendingIntent3 != null && !info.e) {
                            info.e = true;
                            IntentSender sender = info.a(updateOption).getIntentSender();
                            i4.h_2.e(sender, "intentSender");
                            g.i_2 request = new g.i_2(sender, null, 0, 0);
                            launcher.P(request);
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
                RefreshCallback callback = new RefreshCallback(1, activity);
                backupManager.setBusy(true);
                GeminiRequest geminiRequest = new GeminiRequest(backupManager, prompt, -111, callback);
                ((ExecutorService) backupManager.executor).execute(geminiRequest);
                return;
            default:
                activity = this.activity;
                backupManager = activity.dataLoader;
                callback = new RefreshCallback(0, activity);
                backupManager.setBusy(true);
                geminiRequest = new GeminiRequest(backupManager, prompt, -111, callback);
                ((ExecutorService) backupManager.executor).execute(geminiRequest);
        }
    }

    @Override
    public void c(L0.b_2 billingResult, List list) {
        switch (mode) {
            case 8:
                int i = MainActivity.defaultValue;
                MainActivity activity2 = this.activity;
                if (billingResult.b == 0) {
                    Log.d("testOffer", list.size() + " size");
                    if (!list.isEmpty()) {
                        activity2.booleanPreferences.setPremium(true);
                        int i3 = 0;
                        for (Object obj2 : list) {
                            Log.d("testOffer", ((Purchase) obj2).a);
                            Log.d("testOffer", " index" + i3);
                            i3++;
                        }
                        Log.d("gf", "sub active");
                        return;
                    }
                    activity2.booleanPreferences.setPremium(false);
                    Log.d("gf", "sub  not active");
                    p1.a_2 billingClient = activity2.updateManager;
                    B0.a_2 bFDparams = new B0.a_2();
                    bFDparams.p = "inapp";
                    billingClient.c(bFDparams.d(), new MainActivityHandler(activity2, 9));
                }
                return;
            default:
                i = MainActivity.defaultValue;
                MainActivity activity = this.activity;
                activity.getClass();
                if (billingResult.b == 0) {
                    Log.d("testOffer", list.size() + " size");
                    if (!list.isEmpty()) {
                        int i2 = 0;
                        for (Object obj : list) {
                            Log.d("testOffer", ((Purchase) obj).a);
                            Log.d("testOffer", " index" + i2);
                            i2++;
                        }
                        Log.d("gf", "inapp active");
                        activity.booleanPreferences.setPremium(true);
                        return;
                    }
                    Log.d("gf", "inapp not active");
                    activity.booleanPreferences.setPremium(false);
                }
        }
    }

    @Override
    public void d(Object obj) {
        MainActivity activity = this.activity;
        g.a_2 result;
        Uri selectedUri;
        int i;
        String mimeType;
        switch (mode) {
            case 0:
                result = (g.a_2) obj;
                int i2 = MainActivity.defaultValue;
                if (result.p == -1) {
                    if (result.q != null) {
                        selectedUri = result.q.getData();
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
                result = (g.a_2) obj;
                i = MainActivity.defaultValue;
                if (result.p == -1 && result.q != null) {
                    selectedUri = result.q.getData();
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
                result = (g.a_2) obj;
                i = MainActivity.defaultValue;
                if (result.q != null) {
                    int activityResult = result.p;
                    if (activityResult == 0) {
                        Toast.makeText(activity, "Update canceled", 0).show();
                    } else if (activityResult == -1) {
                        Toast.makeText(activity, "Downloading stated..", 0).show();
                    } else {
                        activity.checkForUpdate();
                    }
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
            S2.b_2 backupDialog = new S2.b_2(activity, 2131952391);
            j.f_2 params = (j.f_2) backupDialog.r;
            params.e = "Backup and Restore";
            params.c = 2131230945;
            backupDialog.A(options, -1, new BackupDialogListener(activity, 2));
            backupDialog.w(new DialogEventListener(1));
            backupDialog.b().show();
        } else if (id == R.id.contact) {
            if (activity.booleanPreferences.isPremium()) {
                AppUtils.openUrl(activity, "https://wa.me/10000000000?text=from Test Maker Premium");
            } else {
                AppUtils.openUrl(activity, "https://wa.me/10000000000?text=from Test Maker");
            }
        } else if (id == R.id.share) {
            activity.showShareDialog();
        } else if (id == R.id.privacy) {
            AppUtils.openUrl(activity, "https://policy.example/privacy-policy.html");
        } else if (id == R.id.doc) {
            S2.b_2 aDBbuilder = new S2.b_2(activity, 0);
            View rootView = activity.getLayoutInflater().inflate(2131492892, null, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            MaterialCardView materialCardView = (MaterialCardView) rootView;
            ((j.f_2) aDBbuilder.r).s = materialCardView;
            aDBbuilder.b().show();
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
