/*
 * Stores the picked row's id in slot 0 of a shared one-element array by mapping the row position
 * through ids, which must follow the adapter's row order.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {

    public final long[] selectedId;
    public final ArrayList<Integer> ids;

    public ItemSelectListener(ArrayList<Integer> ids, long[] selectedId) {
        this.selectedId = selectedId;
        this.ids = ids;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        long categoryId = ids.get(position);
        selectedId[0] = categoryId;
    }
}
