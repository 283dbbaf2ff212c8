// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package com.google.ads.mediation;

/** Stand-in for the SDK's AbstractAdViewAdapter (mediation adapter base); never instantiated here. */
public abstract class AbstractAdViewAdapter {
}
