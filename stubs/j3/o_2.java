// Stand-in for an obfuscated Material Components drawable/animation internal (R8 name; the real class and its members are not public); only the members the app calls.
package j3;

import android.view.View;

/** Stand-in: a view animator with the view whose alpha it sets. */
public class o_2 {
    public View d;
}
