// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: an analytics event listener / pings reporter. */
public class Wq {
    public Wq() {
    }

    public Wq(YN eventTime, Object target, long timestamp) {
    }

    public void t(String action, String key, long timestamp, int code, int result, String info, Object extra1, String extra2) {
    }
}
