// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package caching;

import inject.Provider;

/** Stand-in for Dagger's DoubleCheck: computes a provider's value once. */
public final class CachingProvider implements Provider {
    private final Provider delegate;
    private Object value;
    private boolean done;

    private CachingProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider of(Provider delegate) {
        return delegate instanceof CachingProvider ? delegate : new CachingProvider(delegate);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = delegate.get();
            done = true;
        }
        return value;
    }
}
