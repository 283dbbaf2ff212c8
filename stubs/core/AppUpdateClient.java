// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package core;

import android.content.Context;

/** Stand-in for the app update manager. */
public class AppUpdateClient {
    public final Context context;
    public final UpdateService service = new UpdateService();
    public final UpdateListenerRegistry listenerRegistry = new UpdateListenerRegistry();

    public AppUpdateClient(Context context) {
        this.context = context;
    }
}
