// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: a holder of an ads constant string. */
public class Ft {
    public static String a = "";
}
