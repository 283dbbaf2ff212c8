/*
 * Lazily creates one shared CacheStore under a lock on the singleton instance and returns that
 * same store to every caller.
 */
package app.cache;

import android.content.Context;

import store.CacheStore;

public final class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();
    public CacheStore cache = null;

    public static CacheStore getCache(Context context) {
        CacheStore store;
        synchronized (instance) {
            if (instance.cache == null) {
                // The application context is preferred; the passed context is kept only when it
                // has none.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                instance.cache = new CacheStore(26, context);
            }
            store = instance.cache;
        }
        return store;
    }
}
