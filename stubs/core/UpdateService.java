// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package core;

import connection.ServiceConnector;
import logging.PlayLogger;

/** Stand-in for the update service client. */
public class UpdateService {
    public static final PlayLogger LOGGER = new PlayLogger("AppUpdateService");
    public final ServiceConnector connector = new ServiceConnector();
}
