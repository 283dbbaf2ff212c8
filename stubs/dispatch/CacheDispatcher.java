// Stand-in for Volley as bundled (obfuscated) inside Google Mobile Ads, which cannot be had here.
package dispatch;

import com.google.android.gms.internal.ads.O4;

import java.util.concurrent.PriorityBlockingQueue;

import delivery.ResponseDelivery;

/** Stand-in for Volley's CacheDispatcher: a thread that ends at once. */
public class CacheDispatcher extends Thread {
    public CacheDispatcher(PriorityBlockingQueue cacheQueue, PriorityBlockingQueue networkQueue, O4 network, ResponseDelivery delivery) {
    }

    public void quit() {
        interrupt();
    }
}
