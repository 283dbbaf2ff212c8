// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package factories;

import inject.Provider;

/** Stand-in for a two-input Dagger factory of the transport runtime; kind picks what it made. */
public class PairFactory implements Provider {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Gives null; Dagger builds one.
     */
    @Override
    public Object get() {
        return null;
    }
}
