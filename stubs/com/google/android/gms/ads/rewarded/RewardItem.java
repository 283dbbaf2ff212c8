// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package com.google.android.gms.ads.rewarded;

/** Stand-in for the Mobile Ads RewardItem. */
public interface RewardItem {
    int getAmount();

    String getType();
}
