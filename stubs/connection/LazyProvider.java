// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package connection;

import core.AppUpdateClient;
import module.ContextModule;

/** Stand-in for the provider that builds the update manager once. */
public class LazyProvider {
    private final ContextModule module;
    private AppUpdateClient client;

    public LazyProvider(ContextModule module) {
        this.module = module;
    }

    public synchronized Object get() {
        if (client == null) {
            client = new AppUpdateClient(module.context);
        }
        return client;
    }
}
