// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package appbar;

import android.view.Menu;
import android.view.View;

/** Stand-in for the toolbar action bar's window callback (panel menu creation and preparation). */
public class WindowCallbackWrapper {
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return false;
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return false;
    }
}
