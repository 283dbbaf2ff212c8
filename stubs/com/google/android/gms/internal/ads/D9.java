// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in: the ads flag registry (R8 name). */
public class D9 {
    public static final y9 nc = new y9();

    public static void a(Context context) {
    }
}
