// Stand-in for an AppCompat internal under its R8 name (not a real class); only the members the app reaches.
package androidx.appcompat.view.menu;

import android.view.ViewTreeObserver;

/** Stand-in: a menu popup (StandardMenuPopup) with its tree observer N and layout listener y. */
public class g_2 {
    public ViewTreeObserver N;
    public ViewTreeObserver.OnGlobalLayoutListener y;
}
