/*
 * Handles the outcome of a rewarded-ad load for one of two screens, chosen by kind: 0 casts target
 * to the PDF view activity and any other value casts it to the ad screen fragment. For kind 0, a
 * loaded ad is shown at once with a lifecycle callback attached, and a failed load falls back to
 * loading the HTML into the web view. For other kinds, success and failure both store the outcome
 * on the fragment, clear its loading flag, re-enable the generate button and hide the progress
 * bar, so the fragment always leaves its loading state.
 */
package app.pdf;

import app.listeners.AdLifecycleCallback;
import app.quiz.AdScreenFragment;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;

import toast.ToastHelper;

public final class AdLoadCallback extends RewardedAdLoadCallback {

    public final int kind;
    public final Object target;

    public AdLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        switch (kind) {
            case 0: {
                PdfViewActivity self = (PdfViewActivity) target;
                self.loadingHelper.dismiss();
                // The activity is passed both as the Activity to show over and as the reward
                // listener that the rewarded-ad show call takes.
                ad.show(self, self);
                // The full-screen callback is given this load callback rather than the activity
                // itself.
                AdLifecycleCallback listener = new AdLifecycleCallback(4, this);
                ad.setFullScreenContentCallback(listener);
                break;
            }
            default: {
                AdScreenFragment self = (AdScreenFragment) target;
                self.rewardedAd = ad;
                self.adLoading = false;
                self.generateButton.setEnabled(true);
                self.progressBar.setVisibility(View.GONE);
                // The ready toast appears only when adRetryPending is set on the fragment;
                // otherwise the ad is stored silently.
                if (self.adRetryPending) ToastHelper.success(0, self.context, "Your ad is ready. Tap to continue.").show();
                break;
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0: {
                PdfViewActivity self = (PdfViewActivity) target;
                self.loadingHelper.dismiss();
                // Without an ad, the activity goes straight to loading its HTML content.
                self.loadHtmlIntoWebView();
                break;
            }
            default: {
                AdScreenFragment self = (AdScreenFragment) target;
                // Clearing the stored ad means the fragment holds no ad after a failed load.
                self.rewardedAd = null;
                self.adLoading = false;
                // The button is re-enabled on failure too, so the user can tap again rather than
                // being left with a disabled control.
                self.generateButton.setEnabled(true);
                self.progressBar.setVisibility(View.GONE);
                Log.d("kk", error.getMessage());
                ToastHelper.error(self.context, "Ad failed to load! Check your Internet connection.", 0).show();
                break;
            }
        }
    }
}
