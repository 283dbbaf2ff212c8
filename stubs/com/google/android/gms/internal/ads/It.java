// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/** Stand-in for an obfuscated SDK class: the adapter wrapper; q is its remote listener (Lc). */
public class It implements MediationInterstitialListener {
    public Object q;
}
