// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package factories;

import app.core.Route;
import inject.Provider;

/** Stand-in for the transport runtime's merged factory / builder class: three inputs and a kind, or (as a builder) a label and payload. */
public class TripleFactory implements Provider {
    public Object first;
    public Object second;
    public Object third;
    public int kind;
    public String label;
    public Object payload;

    public TripleFactory() {
    }

    public TripleFactory(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public Route build() {
        return new Route(label, payload);
    }

    /**
     * Always null, unlike Dagger factories, which build one.
     */
    @Override
    public Object get() {
        return null;
    }
}
