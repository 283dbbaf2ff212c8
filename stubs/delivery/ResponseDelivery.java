// Stand-in for Volley as bundled (obfuscated) inside Google Mobile Ads, which cannot be had here.
package delivery;

/** Stand-in for Volley's ResponseDelivery. */
public class ResponseDelivery {
}
