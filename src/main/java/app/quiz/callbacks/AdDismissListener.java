/*
 * Full-screen callback attached to an interstitial; it decides what the test screen does once the
 * ad closes or fails to show. Kind 0 targets QuizActivity and any other kind TapToAnsActivity, and
 * showAd and finishAfter arrive unchanged from InterstitialShowTask. Both callbacks clear the
 * shared AdsManager.interstitialAd, which lets the preload check in PagerScrollListener request a
 * fresh ad.
 */
package app.quiz.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;

import dialog.LoadingHelper;

public final class AdDismissListener extends FullScreenContentCallback {
    public final int kind;
    public final AppCompatActivity activity;
    public final boolean showAd;
    public final boolean finishAfter;

    public AdDismissListener(AppCompatActivity host, boolean showAd, boolean finishAfter, int kind) {
        super();
        this.kind = kind;
        this.activity = host;
        this.showAd = showAd;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppCompatActivity host = this.activity;
        boolean finishAfter = this.finishAfter;
        boolean showAd = this.showAd;
        // An interstitial is shown only once, so the cached one is dropped before any branch runs.
        AdsManager.interstitialAd = null;
        switch (this.kind) {
            case 0:
                // With showAd true nothing more happens and the test simply continues; only a
                // false flag leads to closing the screen or showing results.
                if (!showAd) {
                    QuizActivity quizActivity = (QuizActivity) host;
                    if (finishAfter) {
                        // This check skips finish() when the activity is already going away, for
                        // example when it was closed while the ad covered it.
                        if (!quizActivity.isFinishing() && !quizActivity.isDestroyed()) {
                            quizActivity.finish();
                            break;
                        }
                    } else {
                        // When both flags are false, the result screen opens instead of the test
                        // closing.
                        quizActivity.openResultScreen();
                        break;
                    }
                }
                break;
            default:
                if (!showAd) {
                    TapToAnsActivity tapToAnsActivity = (TapToAnsActivity) host;
                    if (finishAfter) {
                        if (!tapToAnsActivity.isFinishing() && !tapToAnsActivity.isDestroyed()) {
                            tapToAnsActivity.finish();
                            break;
                        }
                    } else {
                        tapToAnsActivity.openResultScreen();
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // On a failed show only the loading dialog is closed; the activity stays where it is and
        // neither finish nor the result screen is triggered.
        AdsManager.interstitialAd = null;
        switch (this.kind) {
            case 0:
                LoadingHelper quizDialog = ((QuizActivity) this.activity).adsDialog;
                if (quizDialog != null) {
                    quizDialog.dismissDialog();
                }
                break;
            default:
                LoadingHelper tapDialog = ((TapToAnsActivity) this.activity).adsDialog;
                if (tapDialog != null) {
                    tapDialog.dismissDialog();
                }
                break;
        }
    }
}
