// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package T1;

import com.google.android.gms.internal.ads.y9;

/** Stand-in: the ads client singleton (R8 name) holding the flag reader. */
public class s_2 {
    public static final s_2 e = new s_2();
    public final Flags c = new Flags();

    public static class Flags {
        public Object a(y9 flag) {
            return false;
        }
    }
}
