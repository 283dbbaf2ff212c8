/*
 * Receives the result of an interstitial ad request and publishes it into AdsManager's static
 * fields, lowering the loading flag on both success and failure so a new load can be started.
 */
package com.quiz.creator.question.testmaker.Helper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadListener extends InterstitialAdLoadCallback{
    @Override
    public final void onAdFailedToLoad(LoadAdError adLoadError) {
        // A failed load replaces any earlier ad with null, so callers never see an older ad after
        // a failure.
        AdsManager.interstitialAd = null;
        AdsManager.adLoading = false;
    }
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        AdsManager.adLoading = false;
        AdsManager.interstitialAd = ad;
    }
}
