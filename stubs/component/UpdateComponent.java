// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package component;

import connection.LazyProvider;
import module.ContextModule;

/** Stand-in for the update component that provides the update manager. */
public class UpdateComponent {
    public final LazyProvider provider;

    public UpdateComponent(ContextModule module) {
        provider = new LazyProvider(module);
    }
}
