// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

/** Stand-in: the remote initialisation callback (P1 = onInitializationComplete(statuses)). */
public interface Sb {
    void P1(List statuses) throws RemoteException;
}
