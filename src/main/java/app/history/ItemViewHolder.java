/*
 * Holds one inflated history row's binding and a reference back to its adapter; the row's
 * listeners use that reference to reach the hosting activity.
 */
package app.history;

import bindings.HistoryItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder
{
    public final HistoryAdapter adapter;
    public final HistoryItemBinding binding;

    public ItemViewHolder(HistoryAdapter adapter, HistoryItemBinding binding) {
        super(binding.root);

        this.adapter = adapter;
        this.binding = binding;
    }

}
