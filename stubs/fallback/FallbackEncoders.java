// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package fallback;

import encoders.FallbackEncoder;

/** Stand-in for firebase-encoders' default fallback encoder. */
public final class FallbackEncoders {
    public static final FallbackEncoder DEFAULT = new FallbackEncoder() {
    };

    private FallbackEncoders() {
    }
}
