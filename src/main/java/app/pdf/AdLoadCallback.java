package app.pdf;

import app.fragments.AdScreenFragment;
import app.listeners.AdLifecycleCallback;
import app.util.ToastHelper;

import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.Se;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;

import M1.l_2;
import Y1.b_2;

/**
 * Ad-load callback shared by two hosts; kind 0 expects target to be a PdfViewActivity, any other
 * kind an AdScreenFragment, and the casts fail if they are mixed.
 */
public final class AdLoadCallback extends b_2 {

    public final int kind;
    public final Object target;

    public AdLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void d(Object ad) {
        switch (kind) {
            case 0: {
                Se rewardedAd = (Se) ad;
                PdfViewActivity self = (PdfViewActivity) target;
                // Loading dialog is dismissed before the ad is shown so it does not sit above the
                // ad.
                self.loadingHelper.dismiss();
                rewardedAd.b(self, self);
                // Kind 4 listener is attached after the show call and gets this callback as its
                // owner.
                AdLifecycleCallback listener = new AdLifecycleCallback(4, this);
                rewardedAd.c.p = listener;
                break;
            }
            default: {
                Se rewardedAd = (Se) ad;
                AdScreenFragment self = (AdScreenFragment) target;
                // Fragment keeps the loaded ad and re-enables its button; the toast appears only
                // if the user already asked for an ad.
                self.rewardedAd = rewardedAd;
                self.isAdLoading = false;
                self.watchAdButton.setEnabled(true);
                self.loadingView.setVisibility(View.GONE);
                if (self.adRequested) ToastHelper.success(0, self.context, "Your ad is ready. Tap to continue.").show();
                break;
            }
        }
    }

    @Override
    public void b(l_2 error) {
        switch (kind) {
            case 0: {
                // A failed ad still lets the PDF flow continue by loading the HTML without the ad.
                PdfViewActivity self = (PdfViewActivity) target;
                self.loadingHelper.dismiss();
                self.loadHtmlIntoWebView();
                break;
            }
            default: {
                AdScreenFragment self = (AdScreenFragment) target;
                // The ad reference is cleared so a stale ad is never shown after a failure.
                self.rewardedAd = null;
                self.isAdLoading = false;
                self.watchAdButton.setEnabled(true);
                self.loadingView.setVisibility(View.GONE);
                Log.d("kk", (String) error.c);
                ToastHelper.error(self.context, "Ad failed to load! Check your Internet connection.", 0).show();
                break;
            }
        }
    }
}
