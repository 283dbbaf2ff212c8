// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package E1;

/** Stand-in for the transport runtime's LogEventDropped.Reason. */
public enum c_2 {
    MESSAGE_TOO_OLD
}
