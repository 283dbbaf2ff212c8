// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package core;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import connection.ServiceConnector;
import tasks.TaskSource;

/**
 * Stand-in for the update-info request and the connector's wrapper around it. The request answers
 * that no update is available (availability 1, install status 0).
 */
public class UpdateRunnable implements Runnable {
    private final TaskSource source;
    private final String packageName;
    private final UpdateRunnable request;

    public UpdateRunnable(UpdateService service, TaskSource source, String packageName, TaskSource unused) {
        this.source = source;
        this.packageName = packageName;
        this.request = null;
    }

    public UpdateRunnable(ServiceConnector connector, TaskSource source, TaskSource unused, UpdateRunnable request, int kind) {
        this.source = source;
        this.packageName = null;
        this.request = request;
    }

    @Override
    public void run() {
        if (request != null) {
            request.run();
        } else {
            source.setResult(new AppUpdateInfo(packageName, 1, 0));
        }
    }
}
