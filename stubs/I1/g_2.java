// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package I1;

/** Stand-in for the transport runtime's SQLiteEventStore: recordLogEventDropped. */
public class g_2 {
    public void k(long count, E1.c_2 reason, String transport) {
    }
}
