// Stand-in for Material Components internals in their R8-shrunk form: the real class keeps these members hidden.
package callbacks;

import android.view.View;

/** Stand-in for the transient bar's swipe-dismiss listener; target is its bar. */
public class SwipeDismissListener {
    public Object target;

    public void onDismiss(View view) {
    }
}
