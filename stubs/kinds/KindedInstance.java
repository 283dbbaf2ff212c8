// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package kinds;

import inject.Provider;

/** Stand-in for a no-input Dagger factory of the transport runtime (a clock, a config ...). */
public class KindedInstance implements Provider {
    public final int kind;

    public KindedInstance(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Gives the factory itself, not the clock or config a real Dagger factory builds.
        return this;
    }
}
