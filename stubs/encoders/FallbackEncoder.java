// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package encoders;

/** Stand-in for firebase-encoders' fallback ObjectEncoder. */
public interface FallbackEncoder {
}
