// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: the ads media player (analytics dispatcher H, current surface b0, listener set C). */
public class rN {
    public bO H;
    public Object b0;
    public Co C;
}
