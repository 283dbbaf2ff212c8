// Stand-in for Volley as bundled (obfuscated) inside Google Mobile Ads, which cannot be had here.
package dispatch;

import com.google.android.gms.internal.ads.O4;

import java.util.concurrent.PriorityBlockingQueue;

import cache.Cache;
import delivery.ResponseDelivery;

/** Stand-in for Volley's NetworkDispatcher: a thread that ends at once. */
public class NetworkDispatcher extends Thread {
    public volatile boolean quitting;

    public NetworkDispatcher(PriorityBlockingQueue queue, Cache cache, O4 network, ResponseDelivery delivery) {
    }
}
