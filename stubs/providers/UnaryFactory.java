// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package providers;

import inject.Provider;

/** Stand-in for a one-input Dagger factory of the transport runtime. */
public class UnaryFactory implements Provider {
    public final int kind;
    public final Object input;

    public UnaryFactory(int kind, Object input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public Object get() {
        // Always null here, while a real Dagger factory returns the object it builds.
        return null;
    }
}
