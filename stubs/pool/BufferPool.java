// Stand-in for Volley as bundled (obfuscated) inside Google Mobile Ads, which cannot be had here.
package pool;

/** Stand-in for Volley's ByteArrayPool. */
public class BufferPool {
    /**
     * The size is dropped, while Volley's ByteArrayPool keeps it as the cap on pooled bytes.
     */
    public BufferPool(int size) {
    }
}
