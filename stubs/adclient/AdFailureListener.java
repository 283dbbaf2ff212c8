// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package adclient;

import android.os.RemoteException;

/** Stand-in: the remote ad listener told of a failed load. */
public interface AdFailureListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
