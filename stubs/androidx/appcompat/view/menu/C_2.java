// Stand-in for an AppCompat internal under its R8 name (not a real class); only the members the app reaches.
package androidx.appcompat.view.menu;

import android.view.ViewTreeObserver;

/** Stand-in: a cascading menu popup with its tree observer E and layout listener y. */
public class C_2 {
    public ViewTreeObserver E;
    public ViewTreeObserver.OnGlobalLayoutListener y;
}
