// Stand-in for a Google Play services internal (sign-in / API client), which cannot be had here; only the members the app reaches.
package apiclient;

import apiservice.ApiClient;

/** Stand-in: an API client connection. */
public class ApiConnection {
    public ApiClient client;

    public void handleConnection() {
    }
}
