/*
 * Runnable that shows the cached interstitial over a test screen, with kind 0 for QuizActivity and
 * any other kind for TapToAnsActivity. It does nothing if the activity is finishing or destroyed.
 * Otherwise it closes the loading dialog and, if AdsManager holds an ad, shows it and attaches an
 * AdDismissListener carrying the same showAd and finishAfter flags.
 */
package app.quiz.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;

import dialog.LoadingHelper;

public final class InterstitialShowTask implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;
    public final boolean showAd;
    public final boolean finishAfter;

    public InterstitialShowTask(AppCompatActivity host, boolean showAd, boolean finishAfter, int kind) {
        this.kind = kind;
        this.activity = host;
        this.showAd = showAd;
        this.finishAfter = finishAfter;
    }

    @Override 
    public final void run() {
        boolean finishAfter = this.finishAfter;
        boolean showAd = this.showAd;
        AppCompatActivity host = this.activity;
        switch (this.kind) {
            case 0:
                QuizActivity quizActivity = (QuizActivity) host;
                // All work is skipped for a finishing or destroyed activity, since its window can
                // no longer host the dialog change or the ad.
                if (!quizActivity.isFinishing() && !quizActivity.isDestroyed()) {
                    LoadingHelper dialog = quizActivity.adsDialog;
                    if (dialog != null) {
                        // The loading dialog is closed before the ad appears, so it is not left
                        // behind once the ad is gone.
                        dialog.dismissDialog();
                    }
                    InterstitialAd ad = AdsManager.interstitialAd;
                    // With no cached ad the task ends after closing the dialog; no
                    // AdDismissListener is attached, so no exit or result screen follows from
                    // here.
                    if (ad != null) {
                        ad.show(quizActivity);
                        // Kind is passed on as 0 or 1 so that AdDismissListener casts the host to
                        // the same activity type as this branch.
                        AdsManager.interstitialAd.setFullScreenContentCallback(new AdDismissListener(quizActivity, showAd, finishAfter, 0));
                        return;
                    }
                    return;
                }
                return;
            default:
                TapToAnsActivity tapToAnsActivity = (TapToAnsActivity) host;
                if (!tapToAnsActivity.isFinishing() && !tapToAnsActivity.isDestroyed()) {
                    LoadingHelper dialog = tapToAnsActivity.adsDialog;
                    if (dialog != null) {
                        dialog.dismissDialog();
                    }
                    InterstitialAd ad = AdsManager.interstitialAd;
                    if (ad != null) {
                        ad.show(tapToAnsActivity);
                        AdsManager.interstitialAd.setFullScreenContentCallback(new AdDismissListener(tapToAnsActivity, showAd, finishAfter, 1));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
