// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package L1;

/** Stand-in for the transport runtime's PriorityMapping. */
public final class a_2 {
    public static int a(y1.c_2 priority) {
        return priority.ordinal();
    }
}
