// Stand-in for Volley as bundled (obfuscated) inside Google Mobile Ads, which cannot be had here.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import cache.Cache;
import delivery.ResponseDelivery;
import dispatch.NetworkDispatcher;

/** Stand-in for Volley's RequestQueue inside Mobile Ads: its fields under the SDK's letters. */
public class D4_2 {
    public Object a = new AtomicInteger();
    public Object b = new HashSet<>();
    public Object c = new PriorityBlockingQueue<>();
    public Object d = new PriorityBlockingQueue<>();
    public Object e;
    public Object f;
    public Object g = new ResponseDelivery();
    public Object h = new NetworkDispatcher[4];
    public Object k;

    public D4_2(O4 network, Cache cache) {
        e = network;
        f = cache;
    }

    /** Notifies request-event listeners (none here). */
    public void a() {
    }
}
