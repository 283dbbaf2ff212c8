// Stand-in for a Google Play services internal (sign-in / API client), which cannot be had here; only the members the app reaches.
package callbacks;

/** Stand-in: a pending API call. */
public class PendingCall {
}
