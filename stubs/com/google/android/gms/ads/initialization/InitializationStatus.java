// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Stand-in for the Mobile Ads InitializationStatus (the adapter states are left untyped). */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
