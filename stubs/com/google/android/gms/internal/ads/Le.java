// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in: a remote ad event listener (r = onAdFailedToLoad(code)). */
public interface Le {
    void r(int errorCode) throws RemoteException;
}
