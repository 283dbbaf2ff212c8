/*
 * Holder for one chip of the category list; the chip itself is the whole item view, and the holder
 * keeps a reference back to its CategoryAdapter.
 */
package quiz.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import adapter.CategoryAdapter;

/** One category chip of CategoryAdapter. */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter presenter;
    public final Chip chip;

    public CategoryViewHolder(CategoryAdapter presenter, Chip chip) {
        super(chip);
        this.presenter = presenter;
        this.chip = chip;
    }
}
