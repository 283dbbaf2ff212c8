// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: an ad response with extra info s. */
public class Nj extends T1.z0_2 {
    public String s;
}
