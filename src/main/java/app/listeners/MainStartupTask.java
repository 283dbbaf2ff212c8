/*
 * Runs one of several start-up jobs for MainActivity as a Runnable, chosen by the integer given at
 * construction. Code 0 shows the daily dialog, code 1 seeds a default category, and code 2 starts
 * the Mobile Ads setup with NetworkQueueStarter as its completion callback. Any other code loads
 * an ad for the unit id stored under "add_qus".
 */
package app.listeners;

import T1.J0;
import T1.K0_2;
import T1.L0_2;
import T1.M0_2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.D9;
import com.google.android.gms.internal.ads.Ec;
import com.google.android.gms.internal.ads.ca;
import com.google.android.gms.internal.ads.y9;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import model.CategoryItem;

public final class MainStartupTask implements Runnable {

    public final int action;
    public final MainActivity activity;

    public MainStartupTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                activity.showDailyDialog();
                break;
            case 1: {
                // Seeds the default category for a first start; failures are ignored
                try {
                    CategoryItem category = new CategoryItem();
                    category.catName = "My Test";
                    activity.viewModel.repository.categoryDao.insert(category);
                    // The flag is written only after insert returns, so a throwing insert leaves
                    // Old_User unchanged.
                    AppPreferences.getPreferences(activity).edit().putBoolean("Old_User", false).apply();
                } catch (Exception e) {}
                break;
            }
            case 2: {
                // Mobile Ads start-up; the callback runs once initialisation completes.
                NetworkQueueStarter callback = new NetworkQueueStarter(activity);
                M0_2 manager = M0_2.d();
                // Register the listener, or notify it at once if initialization already finished
                synchronized (manager.d) {
                    if (manager.f) {
                        manager.e.add(callback);
                        return;
                    }
                    if (manager.g) {
                        manager.e();
                        // Here the callback gets null rather than a status object.
                        callback.onInitializationComplete(null);
                        return;
                    }
                    // Set inside the lock before setup starts, so a second run arriving meanwhile
                    // takes the first branch and only queues its callback.
                    manager.f = true;
                    manager.e.add(callback);
                }
                // Setup holds a second lock, not the first, so other callers can still queue
                // callbacks while it runs.
                synchronized (manager.h) {
                    try {
                        manager.b(activity);
                        T1.i0_2 client = manager.i;
                        if (client != null) {
                            client.t1(new L0_2(manager));
                            manager.i.s1(new Ec());
                        }
                    } catch (RemoteException e) {
                        X1.k.i("MobileAdsSettingManager initialization failed", e);
                    }
                    D9.a(activity);
                    y9 flag = D9.nc;
                    // Both background branches also need the D9.nc flag; when neither pair holds,
                    // manager.c() runs on this thread before the J0 objects are built.
                    if ((Boolean) ca.a.r() && (Boolean) T1.s_2.e.c.a(flag)) {
                        X1.k.c("Initializing on bg thread");
                        X1.c_2.a.execute(new K0_2(manager, 1));
                    } else if ((Boolean) ca.b.r() && (Boolean) T1.s_2.e.c.a(flag)) {
                        X1.c_2.b.execute(new K0_2(manager, 0));
                    } else {
                        X1.k.c("Initializing on calling thread");
                        manager.c();
                    }
                    manager.a = new J0(activity, M1.b_2.INTERSTITIAL);
                    manager.b = new J0(activity, M1.b_2.REWARDED);
                    manager.c = new J0(activity, M1.b_2.APP_OPEN_AD);
                }
                break;
            }
            default: {
                // With no stored "add_qus" value, the default "" goes to loadAd unchanged.
                String adUnitId = AdsManager.getAdsPreferences(activity).getString("add_qus", "");
                AdsManager.loadAd(activity, adUnitId);
                break;
            }
        }
    }
}
