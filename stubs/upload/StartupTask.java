// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package upload;

import java.util.concurrent.Executor;

/** Stand-in for the transport runtime's WorkInitializer: the executor it starts work on. */
public class StartupTask {
    public Executor executor;
}
