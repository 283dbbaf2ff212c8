// Stand-in for a Google Play services internal (sign-in / API client), which cannot be had here; only the members the app reaches.
package connection;

import android.app.PendingIntent;

/** Stand-in for ConnectionResult: an error code with an optional resolution and message. */
public class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
    }
}
