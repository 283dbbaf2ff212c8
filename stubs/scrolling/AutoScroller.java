// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package scrolling;

import android.view.View;
import android.widget.ListView;

/** Stand-in for AutoScrollHelper's state (ListViewAutoScrollHelper). */
public class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public View target;
    public ListView listView;
    public final RampScroller ramp = new RampScroller();

    public boolean canScroll() {
        return false;
    }
}
