/*
 * Scrolls the main list to a position, then marks the category with the target id as selected in
 * both the adapter and the view model.
 */
package app.listeners;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import java.util.List;

import adapter.CategoryAdapter;
import model.CategoryItem;

public final class ScrollToItemRunnable implements Runnable {
    public final MainActivity activity;
    public final int position;
    public final int targetId;

    public ScrollToItemRunnable(MainActivity activity, int position, int targetId) {
        this.activity = activity;
        this.position = position;
        this.targetId = targetId;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.binding.recyclerContainer.recyclerView.scrollToPosition(this.position);
        CategoryAdapter categoryPresenter = activity.categoryAdapter;
        List<CategoryItem> itemList = categoryPresenter.getCurrentList();
        // If no item has the target id, the selection falls back to index 0. For example, id 7
        // missing from a three-item list selects item 0.
        int selectedIndex = 0;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).id == this.targetId) {
                selectedIndex = i;
                break;
            }
        }
        categoryPresenter.selectedIndex = selectedIndex;
        // The whole list is redrawn because the previous selection index is not known here. The
        // list must hold at least one item, or get(0) below throws.
        categoryPresenter.notifier.notifyDataSetChanged();

        CategoryItem categoryItem = itemList.get(selectedIndex);
        activity.viewModel.selectedCategory.setValue(categoryItem);
    }
}
