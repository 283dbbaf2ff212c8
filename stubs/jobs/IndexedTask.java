// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package jobs;

/** Stand-in for a merged task of the transport runtime; does nothing here. */
public class IndexedTask implements Runnable {
    public IndexedTask(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
