// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

/** Stand-in: a Volley Request inside the SDK; p is its marker log. */
public class C4_2 {
    public final MarkerLog p = new MarkerLog();

    /** Stand-in for Volley's MarkerLog: a = add(tag, time), b = finish(header). */
    public static class MarkerLog {
        public void a(String tag, long time) {
        }

        public void b(String header) {
        }
    }
}
