// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: the ads player wrapper; p is its player. */
public class jN {
    public rN p;
}
