// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package T1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in: the Mobile Ads settings manager (R8 name); start-up completes at once with no adapters. */
public class M0_2 {
    private static M0_2 instance;
    public final Object d = new Object();
    public final Object h = new Object();
    public final ArrayList<OnInitializationCompleteListener> e = new ArrayList<>();
    public boolean f;
    public boolean g;
    public i0_2 i;
    public J0 a;
    public J0 b;
    public J0 c;

    public static synchronized M0_2 d() {
        if (instance == null) instance = new M0_2();
        return instance;
    }

    public InitializationStatus e() {
        return Collections::emptyMap;
    }

    public void b(Context context) throws RemoteException {
    }

    /** Finishes start-up and notifies the registered listeners. */
    public void c() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (d) {
            f = false;
            g = true;
            listeners = new ArrayList<>(e);
            e.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) listener.onInitializationComplete(e());
    }
}
