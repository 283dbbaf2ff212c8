/*
 * Shows categories as checkable chips in a list, with DIFF deciding which rows a new list changes.
 * A row is the same category when ids match, and it is redrawn only when its name differs.
 * onBindViewHolder checks the chip whose position equals selectedIndex. Each chip gets a
 * DispatchClickListener of kind 6 that carries its holder and item, and every holder is built with
 * this adapter, so the tap handling can reach selectedIndex and notifier.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.quiz.creator.question.testmaker.R;

import app.listeners.DispatchClickListener;
import app.listeners.MainActivityHandler;
import model.CategoryItem;
import quiz.adapter.CategoryViewHolder;

/**
 * The home screen's category chips ("All" first). The chip at selectedIndex is checked; a tap
 * (DispatchClickListener kind 6) moves the selection and publishes the category to the view model.
 */
public final class CategoryAdapter extends ListAdapter<CategoryItem, CategoryViewHolder> {
    public static final DiffUtil.ItemCallback<CategoryItem> DIFF = new DiffUtil.ItemCallback<CategoryItem>() {
        @Override
        public boolean areItemsTheSame(CategoryItem oldItem, CategoryItem newItem) {
            // Matching on id lets a renamed category update in place instead of being removed and
            // inserted.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(CategoryItem oldItem, CategoryItem newItem) {
            // Only the name is drawn, so it alone decides whether a chip is rebound; two null
            // names compare equal through Objects.equals.
            return java.util.Objects.equals(oldItem.catName, newItem.catName);
        }
    };

    public final MainActivityHandler handler;
    /** The adapter that item-change notifications go to (this one). */
    public final RecyclerView.Adapter<CategoryViewHolder> notifier = this;
    /**
     * Holds a position, not an id, and starts at 0, the first chip; nothing here moves it when the
     * list changes.
     */
    public int selectedIndex;

    public CategoryAdapter(MainActivityHandler handler) {
        super(DIFF);
        this.handler = handler;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Chip chip = (Chip) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_chip, parent, false);
        return new CategoryViewHolder(this, chip);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryItem item = getItem(position);
        holder.chip.setText(item.catName);
        // Set to true or false on every bind because holders are recycled, and a reused chip would
        // otherwise keep its old checked state.
        holder.chip.setChecked(position == selectedIndex);
        holder.chip.setOnClickListener(new DispatchClickListener(6, holder, item));
    }
}
