// Stand-in for a Google Play services internal (sign-in / API client), which cannot be had here; only the members the app reaches.
package apiclient;

/** Stand-in: an API connection helper. */
public class ConnectionHelper {
}
