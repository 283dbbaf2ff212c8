// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package adclient;

import com.google.android.gms.internal.ads.Q7;

/** Stand-in: the SDK content fetcher (its lock and hash thread). */
public class ContentFetcher {
    public boolean enabled;
    public final Object lock = new Object();
    public Q7 hashThread;

    public boolean isActive() {
        return false;
    }

    public boolean isVisible() {
        return false;
    }
}
