// Stand-in for RecyclerView's FastScroller (package-private in androidx.recyclerview): only the members the app calls.
package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in: the fast-scroller's thumb geometry and its visibility state. */
public class ScrollBarState {
    public RecyclerView recyclerView;
    public int viewHeight;
    public int viewWidth;
    public int minThumb;
    public boolean verticalScrollable;
    public boolean horizontalScrollable;
    public int verticalThumbOffset;
    public int verticalThumbLength;
    public int horizontalThumbOffset;
    public int horizontalThumbLength;
    public int scrollState;

    public void setState(int state) {
        scrollState = state;
    }
}
