// Stand-in for Volley as bundled (obfuscated) inside Google Mobile Ads, which cannot be had here.
package com.google.android.gms.internal.ads;

import cache.Cache;

/** Stand-in for Volley's BasicNetwork inside Mobile Ads. */
public class O4 {
    public O4(Cache stack) {
    }
}
