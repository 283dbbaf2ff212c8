/*
 * Registers as a RecyclerView adapter observer, but the change callbacks have empty bodies, so
 * adapter events trigger no work here. Only refresh() acts: it casts the held object to
 * RecyclerView and requests a layout.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerRefresher extends RecyclerView.AdapterDataObserver {

    public final int kind;
    public final Object recyclerView;

    public RecyclerRefresher(int kind, Object recyclerView) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public final void onItemRangeMoved(int positionStart, int itemCount) {
    }

    public void refresh() {
        // recyclerView is held as Object, so anything other than a RecyclerView fails this cast
        // with ClassCastException.
        RecyclerView rv = (RecyclerView) recyclerView;
        // RecyclerView's own update trigger is private; a layout request runs the pending updates.
        rv.requestLayout();
    }
}
