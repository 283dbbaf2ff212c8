// Stand-in for an obfuscated Material Components drawable/animation internal (R8 name; the real class and its members are not public); only the members the app calls.
package N2;

import android.graphics.drawable.Drawable;

/** Stand-in: a drawable fader with its drawable and current fraction. */
public class c_2 {
    public Drawable j;
    public float x;
}
