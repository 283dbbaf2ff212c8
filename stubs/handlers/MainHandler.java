// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package handlers;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the transport runtime's main-thread handler. */
public class MainHandler extends Handler {
    public MainHandler(Looper looper, int kind) {
        super(looper);
    }
}
