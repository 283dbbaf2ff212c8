/*
 * Pushes observed values into MainActivity's views, and the mode decides what the value is: the
 * selected category, the category list or the question list. The list branch puts an "All" entry
 * with id -1 at the front. The selected-category branch hides the extended FAB for that same id,
 * so choosing "All" removes the button.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import adapter.CategoryAdapter;
import model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public final class CategoryObserver implements Observer {
    public final int mode;
    public final MainActivity activity;

    public  CategoryObserver(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                CategoryItem item = (CategoryItem) value;
                activity.getClass();
                // An id of -1 is the "All" entry built in mode 1.
                if (item.id == -1) {
                    activity.binding.extendedFab.setVisibility(View.GONE);
                } else {
                    activity.binding.extendedFab.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                List<CategoryItem> categories = (List<CategoryItem>) value;
                CategoryAdapter adapter = activity.categoryAdapter;
                adapter.getClass();
                // A new list is built, so the observed list itself is not changed. With no
                // categories, the adapter still gets the single "All" item.
                List<CategoryItem> withAllItem = new ArrayList();
                CategoryItem allItem = new CategoryItem();
                allItem.catName = "All";
                allItem.id = -1;
                withAllItem.add(allItem);
                withAllItem.addAll(categories);
                adapter.submitList(withAllItem);
                return;
            default:
                List entries = (List) value;
                // An empty question list shows emptyButton, and a non-empty one hides it.
                activity.binding.emptyButton.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
                activity.questionAdapter.submitList(entries);
        }
    }
}
