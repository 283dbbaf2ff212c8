// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package app.core;

/** Stand-in for one of the transport runtime's generated firebase-encoders encoders. */
public final class SummaryEncoder {
    public static final SummaryEncoder INSTANCE = new SummaryEncoder();
}
