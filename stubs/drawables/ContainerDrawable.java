// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package drawables;

import android.graphics.drawable.Drawable;

/** Stand-in for an animated drawable container of the bundled libraries. */
public abstract class ContainerDrawable extends Drawable {
    public void animate(boolean schedule) {
    }
}
