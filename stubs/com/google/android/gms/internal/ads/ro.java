// Stand-in for an obfuscated Google Mobile Ads internal (the SDK's banner-load delegate); no public class fits.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in: reports a failed banner load as a message. */
public class ro {
    public static String L3(LoadAdError error) {
        return error.getMessage();
    }

    public void I3(String message) {
    }
}
