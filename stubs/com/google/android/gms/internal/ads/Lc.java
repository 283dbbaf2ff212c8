// Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: no ad ever fills.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for an obfuscated SDK interface: the remote adapter listener (d = closed, j = opened). */
public interface Lc {
    void d() throws RemoteException;

    void j() throws RemoteException;
}
