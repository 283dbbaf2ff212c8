package app.history;

import bindings.AppRepository;

import androidx.constraintlayout.widget.ConstraintLayout;

import listing.ItemHolder;

public final class ItemViewHolder extends ItemHolder
{
    public final HistoryAdapter adapter;
    public final AppRepository binding;

    public ItemViewHolder(HistoryAdapter adapter, AppRepository binding) {
        // binding.root becomes the holder's item view, so it must be the row's ConstraintLayout.
        super((ConstraintLayout) binding.root);

        this.adapter = adapter;
        this.binding = binding;
    }

}
