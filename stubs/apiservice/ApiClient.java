// Stand-in for a Google Play services internal (sign-in / API client), which cannot be had here; only the members the app reaches.
package apiservice;

/** Stand-in: a Google API client. */
public class ApiClient {
    public void disconnect(String reason) {
    }
}
