// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package com.google.android.gms.ads.mediation;

/** Stand-in for the Mobile Ads MediationInterstitialListener (adapter-to-SDK events). */
public interface MediationInterstitialListener {
}
