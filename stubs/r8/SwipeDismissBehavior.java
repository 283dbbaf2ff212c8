// Stand-in for Material Components internals in their R8-shrunk form: the real class keeps these members hidden.
package r8;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import callbacks.SwipeDismissListener;

/** Stand-in for SwipeDismissBehavior's state: a drag helper, b dismiss listener, d disallow-intercept flag, e swipe direction, f/g alpha start/end fractions. */
public class SwipeDismissBehavior {
    public ViewDragHelper a;
    public SwipeDismissListener b;
    public boolean d;
    public int e = 2;
    public float f = 0f;
    public float g = 0.5f;

    /** canSwipeDismissView. */
    public boolean w(View view) {
        return true;
    }
}
