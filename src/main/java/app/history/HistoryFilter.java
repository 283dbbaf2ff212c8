/*
 * Narrows the adapter's full history list by a case-insensitive title substring and gives the
 * result to the adapter's differ. performFiltering builds a new list on Filter's worker thread,
 * and publishResults submits it on the UI thread.
 */
package app.history;

import android.widget.Filter;

import model.ScanItem;

import java.util.ArrayList;
import java.util.List;

public final class HistoryFilter extends Filter
{
    public final HistoryAdapter adapter;

    public HistoryFilter(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        ArrayList<ScanItem> items = new ArrayList<>();
        HistoryAdapter adapter = this.adapter;

        // A null or empty query copies every item, so clearing the search restores the whole list.
        if (constraint == null || constraint.length() == 0) {
            items.addAll(adapter.items);
        } else {
            // Only the query is trimmed: " abc " becomes "abc" and matches the title "XABCY" once
            // that title is lowercased. A query made only of spaces trims to "" and matches every
            // title.
            String filterPattern = constraint.toString().toLowerCase().trim();

            for (ScanItem item : (ArrayList<ScanItem>) adapter.items) {
                String title = item.title.toLowerCase();

                if (title.contains(filterPattern)) {
                    items.add(item);
                }
            }
        }

        FilterResults results = new FilterResults();
        results.values = items;

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        HistoryAdapter adapter = this.adapter;

        adapter.differ.submitList((List<ScanItem>) results.values);
        adapter.notifyDataSetChanged();
    }

}
