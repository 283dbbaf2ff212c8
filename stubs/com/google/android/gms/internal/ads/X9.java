// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package com.google.android.gms.internal.ads;

/** Stand-in: a flag holder; b is the content-hash flag, off here. */
public class X9 {
    public static final X9 b = new X9();

    public Object r() {
        return Boolean.FALSE;
    }
}
