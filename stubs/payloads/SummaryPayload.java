// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package payloads;

/** Stand-in for one of the transport runtime's encoded log records. */
public class SummaryPayload {
}
