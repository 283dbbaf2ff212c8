// Stand-in for Google Play in-app updates (Play Core app-update), which cannot be had here: no update is ever available.
package errors;

/** Stand-in for the install error (InstallException) with its error code. */
public class ApiError extends Exception {
    public final int errorCode;

    public ApiError(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
