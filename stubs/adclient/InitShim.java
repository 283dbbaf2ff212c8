// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package adclient;

import com.google.android.gms.internal.ads.Sb;

/** Stand-in: the initialisation shim and its completion callback. */
public class InitShim {
    public Sb callback;
}
