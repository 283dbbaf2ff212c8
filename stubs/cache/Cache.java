// Stand-in for Volley as bundled (obfuscated) inside Google Mobile Ads, which cannot be had here.
package cache;

import android.content.Context;

import pool.BufferPool;

/** Stand-in for Volley's Cache (disk cache and HTTP stack); holds nothing. */
public class Cache {
    public Cache(BufferPool pool) {
    }

    public Cache(Context context, int size) {
    }
}
