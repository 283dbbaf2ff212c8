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

    public  CategoryObserver(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                CategoryItem item = (CategoryItem) t;
                activity.getClass();
                if (item.id == -1) {
                    activity.binding.extendedFab.setVisibility(View.GONE);
                } else {
                    activity.binding.extendedFab.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                List<CategoryItem> itemsList = (List<CategoryItem>) t;
                CategoryAdapter adapter = activity.categoryAdapter;
                adapter.getClass();
                List<CategoryItem> allZeroItemsList = new ArrayList();
                CategoryItem zeroItem = new CategoryItem();
                zeroItem.catName = "All";
                zeroItem.id = -1;
                allZeroItemsList.add(zeroItem);
                allZeroItemsList.addAll(itemsList);
                adapter.submitList(allZeroItemsList);
                return;
            default:
                List chapsModelList = (List) t;
                activity.binding.emptyButton.setVisibility(chapsModelList.isEmpty() ? View.VISIBLE : View.GONE);
                activity.questionAdapter.submitList(chapsModelList);
        }
    }
}
