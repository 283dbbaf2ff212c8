// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the Mobile Ads RewardedAdLoadCallback. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
