package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only refresh() does anything; the range callbacks are empty.
 */
public final class RecyclerRefresher extends RecyclerView.AdapterDataObserver {

    public final int viewType;
    public final Object recyclerView;

    public RecyclerRefresher(int i, Object obj) {
        viewType = i;
        recyclerView = obj;
    }

    @Override
    public final void onChanged() {
    }

    @Override
    public final void onItemRangeInserted(int i, int itemCount) {
    }

    @Override
    public final void onItemRangeRemoved(int i, int itemCount) {
    }

    public final void onItemRangeMoved(int i, int itemCount) {
    }

    public void refresh() {
        RecyclerView rv = (RecyclerView) recyclerView;
        // RecyclerView's own update trigger is private; a layout request runs the pending updates.
        rv.requestLayout();
    }
}
