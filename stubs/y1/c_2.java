// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package y1;

/** Stand-in for the transport runtime's Priority. */
public enum c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
