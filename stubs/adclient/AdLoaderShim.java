// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package adclient;

/** Stand-in: an ad loader shim and its manager. */
public class AdLoaderShim {
    public AdManagerShim manager;
}
