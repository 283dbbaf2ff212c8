// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: an ads media-player event holder; r is its player wrapper (jN). */
public class vl {
    public Object r;
}
