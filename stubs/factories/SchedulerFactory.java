// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package factories;

import inject.Provider;

/** Stand-in for the transport runtime's scheduler factory. */
public class SchedulerFactory {
    public SchedulerFactory(Provider clock, Provider store, TripleFactory deps, Provider executor, Provider guard, int kind) {
    }
}
