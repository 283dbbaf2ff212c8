// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: the player listener set (c = queue event, d = flush). */
public class Co {
    public void c(int event, hN listenerEvent) {
    }

    public void d() {
    }
}
