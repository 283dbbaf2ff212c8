// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdListener (banner events). */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
