// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package encoding;

import encoders.FallbackEncoder;

import java.util.Map;

/** Stand-in for firebase-encoders' encoder registry (value encoders, object encoders, fallback). */
public class EncoderRegistry {
    public final Map valueEncoders;
    public final Map objectEncoders;
    public final FallbackEncoder fallback;

    public EncoderRegistry(Map valueEncoders, Map objectEncoders, FallbackEncoder fallback) {
        this.valueEncoders = valueEncoders;
        this.objectEncoders = objectEncoders;
        this.fallback = fallback;
    }
}
