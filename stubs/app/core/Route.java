// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package app.core;

import factories.TripleFactory;

/** Stand-in for the transport runtime's TransportContext: a backend name and extras. */
public final class Route {
    public final String label;
    public final Object payload;

    public Route(String label, Object payload) {
        this.label = label;
        this.payload = payload;
    }

    public static TripleFactory builder() {
        return new TripleFactory();
    }
}
