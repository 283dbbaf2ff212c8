// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package T1;

import com.google.android.gms.internal.ads.Ec;

/** Stand-in: the Mobile Ads settings client (R8 name). */
public interface i0_2 {
    void t1(L0_2 listener);

    void s1(Ec adapterCreator);
}
