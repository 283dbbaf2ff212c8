// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package T1;

import android.content.Context;

/** Stand-in: a per-format ad preloader (R8 name). */
public class J0 {
    public J0(Context context, M1.b_2 format) {
    }
}
