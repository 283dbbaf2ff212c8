// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package connection;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the connection to the Play update service; its requests run on the main thread. */
public class ServiceConnector {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
