// Stand-in for a hidden Play services / datatransport store, which cannot be had here.
package store;

import android.content.Context;

/** Stand-in: the shared store that app.cache.CacheHolder creates once; holds nothing. */
public class CacheStore {
    public CacheStore(int kind, Context context) {
    }
}
