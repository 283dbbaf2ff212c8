// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: the ads player analytics dispatcher. */
public class bO {
    public YN z() {
        return new YN();
    }

    public void s(YN eventTime, int event, Wq listener) {
    }
}
