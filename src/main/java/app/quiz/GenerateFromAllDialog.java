package app.quiz;

import app.base.BaseDialogFragment;
import app.compat.Host;
import app.listeners.ButtonClickListener;
import app.listeners.SwitchCheckListener;
import app.model.CategoryItem;
import app.model.QuestionEntry;
import app.viewmodel.TestViewModel;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.quiz.creator.question.testmaker.R;

import java.util.ArrayList;

/**
 * Lists chips for either visible categories or the tests in one category. An "All" chip, tagged
 * -1, is always first.
 */
public class GenerateFromAllDialog extends BaseDialogFragment {

    public ChipGroup chipGroup, secondaryChipGroup;
    public boolean categoryMode = true;
    public long categoryId = -1;
    public TestViewModel dataSource;
    public OnGenerated listener;

    /**
     * The chip tag carries the item id, and -1 stands for "All".
     */
    public final Chip createChip(long id, String text, boolean isChecked) {
        Chip chip = new Chip(requireContext(), null);
        chip.setText(text);
        chip.setTag(id);
        chip.setCheckable(true);
        chip.setChecked(isChecked);
        chip.setChipBackgroundColorResource(2131099715);
        chip.setTextColor(requireContext().getColorStateList(2131099716));
        chip.setChipCornerRadius(30);
        chip.setOnCheckedChangeListener(new SwitchCheckListener(this, text, chip, 1));
        return chip;
    }

    @Override
    public final void onAttach(Host context) {
        super.onAttach(context);
        if (context instanceof OnGenerated) {
            listener = (OnGenerated) context;
        } else {
            throw new RuntimeException("Host must implement OnGenerated");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492941, container, false);
        chipGroup = view.findViewById(R.id.chipGroup);
        secondaryChipGroup = view.findViewById(R.id.difficultyChipGroup);
        TextView tvTitle = view.findViewById(R.id.dialog_title);

        // Without arguments, the dialog stays in category mode with category id -1.
        BaseBundle args = this.arguments;
        if (args != null) {
            categoryMode = args.getBoolean("is_category", true);
            categoryId = this.arguments.getLong("category_id", -1);
        }

        tvTitle.setText(categoryMode ? 2131886439 : 2131886442);
        dataSource = new TestViewModel(requireActivity().getApplication());

        if (categoryMode) {
            // Existing chips are cleared so a recreated view does not repeat them.
            chipGroup.removeAllViews();
            chipGroup.addView(createChip(-1, "All", true));
            // The cast requires the returned list to be an ArrayList. Any other list type throws
            // ClassCastException.
            ArrayList<CategoryItem> categoryItems = (ArrayList<CategoryItem>) dataSource.getVisibleCategories();
            for (CategoryItem catItem : categoryItems) {
                chipGroup.addView(createChip(catItem.id, catItem.name, false));
            }
        } else {
            long selectedCategoryId = categoryId;
            chipGroup.removeAllViews();
            chipGroup.addView(createChip(-1, "All", true));
            // In test mode the list is filtered by categoryId. When no id was passed, -1 is used.
            ArrayList<QuestionEntry> tests = (ArrayList<QuestionEntry>) dataSource.getTestsByCategory(selectedCategoryId);
            for (QuestionEntry test : tests) {
                chipGroup.addView(createChip(test.id, test.title, false));
            }
        }

        (view.findViewById(R.id.btnClose)).setOnClickListener(new ButtonClickListener(3, this));
        return view;
    }
}
