// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package factories;

import inject.Provider;

/** Stand-in for the transport runtime's work-initializer factory. */
public class WorkInitializerFactory {
    public WorkInitializerFactory(Provider clock, Provider executor, TripleFactory deps, Provider guard) {
    }
}
