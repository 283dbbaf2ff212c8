// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package adclient;

/** Stand-in: an ad manager shim holding its failure listener. */
public class AdManagerShim {
    public AdFailureListener listener;
}
