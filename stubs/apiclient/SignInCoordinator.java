// Stand-in for a Google Play services internal (sign-in / API client), which cannot be had here; only the members the app reaches.
package apiclient;

import connection.ConnectionResult;

/** Stand-in: the sign-in coordinator and its failure listener. */
public class SignInCoordinator {
    public Listener listener;

    /** Stand-in: told when a connection fails. */
    public interface Listener {
        void onConnectionFailed(ConnectionResult result);
    }
}
