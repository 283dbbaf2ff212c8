// Stand-in for Volley as bundled (obfuscated) inside Google Mobile Ads, which cannot be had here.
package retry;

/** Stand-in for Volley's DefaultRetryPolicy. */
public class RetryPolicy {
    public RetryPolicy(int kind) {
    }
}
