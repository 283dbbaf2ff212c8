// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: an ads web view (r = pings listener, e = its config, t = extra). */
public class bv {
    public Wq r;
    public final Config e = new Config();
    public Object t;

    public int p() {
        return 0;
    }

    public String f() {
        return null;
    }

    /** Stand-in: the view's config, s = its code. */
    public static class Config {
        public int s;
    }
}
