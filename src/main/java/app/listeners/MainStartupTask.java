package app.listeners;

import com.google.android.gms.ads.MobileAds;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import app.quiz.database.CategoryDao;
import model.CategoryItem;

/**
 * Runnable chosen by action: 0 shows the daily dialog, 1 seeds a category, 2 starts mobile ads,
 * and any other value loads an ad.
 */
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
                    ((CategoryDao) activity.viewModel.repository.categoryDao).insert(category);
                    // If the insert throws, "Old_User" is not written.
                    AppPreferences.getPreferences(activity).edit().putBoolean("Old_User", false).apply();
                } catch (Exception e) {}
                break;
            }
            case 2: {
                // Mobile Ads start-up; the callback runs once initialisation completes.
                NetworkQueueStarter callback = new NetworkQueueStarter(activity);
                MobileAds.initialize(activity, callback);
                break;
            }
            default: {
                // The value is an empty string when "add_qus" was never stored.
                String AD_VALUE = AdsManager.getAdsPreferences(activity).getString("add_qus", "");
                AdsManager.loadAd(activity, AD_VALUE);
                break;
            }
        }
    }
}
