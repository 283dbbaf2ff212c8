// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package module;

import android.content.Context;

/** Stand-in for the update component's context module. */
public class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
