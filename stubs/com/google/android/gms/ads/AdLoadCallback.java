// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdLoadCallback. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
