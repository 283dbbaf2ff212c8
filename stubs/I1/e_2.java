// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package I1;

/** Stand-in for the transport runtime's SQLiteEventStore.Function. */
public interface e_2 {
    Object apply(Object input);
}
