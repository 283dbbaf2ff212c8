// Stand-in for Material Components internals in their R8-shrunk form: the real class keeps these members hidden.
package r8;

/** Stand-in for Material's package-private SnackbarManager: pauses and restores a bar's timeout. */
public class SnackbarManager {
    private static final SnackbarManager INSTANCE = new SnackbarManager();

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, while Material's manager stops the bar's dismiss timer.
     */
    public void pauseTimeout(Object callback) {
    }

    public void restoreTimeout(Object callback) {
    }
}
