// Stand-in for Material Components internals in their R8-shrunk form: the real class keeps these members hidden.
package textinput;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

/** Stand-in for TextInputLayout's package-private end-icon layout (EndCompoundLayout). */
public class EndIconLayout extends LinearLayout {
    public AccessibilityManager accessibilityManager;
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;
    /** The end icon view. */
    public android.view.View v;

    public EndIconLayout(Context context) {
        super(context);
    }
}
