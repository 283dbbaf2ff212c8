// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package com.google.android.gms.internal.ads;

/** Stand-in: the content-hash thread; r guards p (started). */
public class Q7 extends Thread {
    public final Object r = new Object();
    public boolean p;
}
