// Stand-in for Volley as bundled (obfuscated) in a Google library, which cannot be had here.
package r1;

/** Stand-in: a Volley Request (R8 name); p is its marker log. */
public class c_2 {
    public final com.google.android.gms.internal.ads.C4_2.MarkerLog p = new com.google.android.gms.internal.ads.C4_2.MarkerLog();
}
