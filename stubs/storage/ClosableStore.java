// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package storage;

import java.io.Closeable;

/** Stand-in for the transport runtime's SQLiteEventStore. */
public class ClosableStore implements Closeable {
    @Override
    public void close() {
    }
}
