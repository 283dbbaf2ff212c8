/*
 * Links Mobile Ads start-up to the app's request machinery. A static queue, shared by every
 * instance, holds the priority queues, the response delivery and the dispatcher threads, and each
 * start replaces those threads over the same queues. Users with premium skip both the ad load and
 * all queue work.
 */
package app.listeners;

import retry.RetryPolicy;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.D4_2;
import com.google.android.gms.internal.ads.O4;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import delivery.ResponseDelivery;
import pool.BufferPool;
import cache.Cache;
import dispatch.CacheDispatcher;
import dispatch.NetworkDispatcher;
import request.Request;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class NetworkQueueStarter implements OnInitializationCompleteListener {
    public final MainActivity activity;
    /** The one request queue; a later start stops its dispatchers before it starts new ones. */
    public static D4_2 requestQueue;

    public NetworkQueueStarter(MainActivity activity) {
        this.activity = activity;
    }

    // Called once Mobile Ads is initialised: loads an interstitial, then builds the request queue
    // on the first call, restarts its dispatchers and enqueues a single request.
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Users with premium return before any ad or queue work, so for them the static queue
        // stays null.
        if (activity.preferences.isPremium()) return;
        // Skips the load when one is already in progress or an interstitial is already held, so a
        // second request is not made.
        if (!AdsManager.adLoading && AdsManager.interstitialAd == null) {
            activity.runOnUiThread(new MainStartupTask(activity, 3));
        }
        if (requestQueue == null) {
            // Built only on the first call; later calls reuse the same static queue along with any
            // requests still pending in it.
            Cache cache = new Cache(new BufferPool(28));
            O4 network = new O4(new Cache(activity.getApplicationContext(), 16));
            requestQueue = new D4_2(network, cache);
        }
        D4_2 queue = requestQueue;

        // The old threads are stopped first, so two sets of dispatchers never take from the same
        // queues.
        CacheDispatcher cacheDispatcher = (CacheDispatcher) queue.k;
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        NetworkDispatcher[] dispatchers = (NetworkDispatcher[]) queue.h;
        for (NetworkDispatcher d : dispatchers) {
            // Null slots are skipped, as on the first call when the array has not yet been filled;
            // each live dispatcher is flagged as quitting and then interrupted.
            if (d != null) {
                d.quitting = true;
                d.interrupt();
            }
        }
        CacheDispatcher newCacheDispatcher = new CacheDispatcher(
                (PriorityBlockingQueue) queue.c, (PriorityBlockingQueue) queue.d, (O4) queue.e,
                (ResponseDelivery) queue.g);
        queue.k = newCacheDispatcher;
        newCacheDispatcher.start();

        // Refills every slot of the existing array, so the number of threads always equals the
        // array length fixed when the queue was built.
        for (int i = 0; i < ((NetworkDispatcher[]) queue.h).length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(
                    (PriorityBlockingQueue) queue.d, (Cache) queue.f, (O4) queue.e, (ResponseDelivery) queue.g);
            ((NetworkDispatcher[]) queue.h)[i] = networkDispatcher;
            networkDispatcher.start();
        }

        MainActivityHandler handler = new MainActivityHandler(activity, 10);
        Request request = new Request(handler, new RetryPolicy(7));
        request.requestQueue = queue;
        // HashSet is not thread-safe, so the request is added while holding the set's own monitor.
        synchronized ((HashSet) queue.b) {
            ((HashSet) queue.b).add(request);
        }
        // Each request gets the next value of the shared counter; for example, the third request
        // added receives sequence 3.
        request.sequence = ((AtomicInteger) queue.a).incrementAndGet();
        request.addMarker("add-to-queue");
        queue.a();
        // A request that is not cached goes to d, the queue handed to every NetworkDispatcher; any
        // other request goes to c, which only the CacheDispatcher is given.
        if (!request.shouldCache) {
            ((PriorityBlockingQueue) queue.d).add(request);
            return;
        }
        ((PriorityBlockingQueue) queue.c).add(request);
    }
}
