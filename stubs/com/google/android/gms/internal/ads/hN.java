// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: a player listener event. */
public class hN {
    public static final hN q = new hN();
}
