// Stand-in for an obfuscated Material Components drawable/animation internal (R8 name; the real class and its members are not public); only the members the app calls.
package g3;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: a slider with its value label drawables. */
public class e_2 {
    public List A_3 = new ArrayList();

    public void postInvalidateOnAnimation() {
    }
}
