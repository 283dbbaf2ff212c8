// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package timing;

/** Stand-in for the transport runtime's Clock. */
public class TimeSource {
}
