package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Only refresh() does anything; the range callbacks are empty.
 */
public final class RecyclerRefresher {

    public final int viewType;
    public final Object recyclerView;

    public RecyclerRefresher(int i, Object obj) {
        viewType = i;
        recyclerView = obj;
    }

    public final void onChanged() {
    }

    public final void onItemRangeInserted(int i, int itemCount) {
    }

    public final void onItemRangeRemoved(int i, int itemCount) {
    }

    public final void onItemRangeMoved(int i, int itemCount) {
    }

    public void refresh() {
        int[] pos = RecyclerView.N0;
        RecyclerView rv = (RecyclerView) recyclerView;
        // When both flags are set the update is posted for the next animation frame; otherwise a
        // full layout is requested.
        if (rv.H && rv.G) {
            WeakHashMap views = S.b0_2.a;
            rv.postOnAnimation(rv.w);
        } else {
            rv.O = true;
            rv.requestLayout();
        }
    }
}
