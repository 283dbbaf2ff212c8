// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: the background start-up switches (R8 name); both off. */
public class ca {
    public static final ca a = new ca();
    public static final ca b = new ca();

    public Object r() {
        return false;
    }
}
