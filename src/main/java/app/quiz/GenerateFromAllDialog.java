/*
 * Bottom sheet listing selectable chips, either for every visible category or for the tests of one
 * category, as its arguments decide. onAttach requires the host to implement OnGenerated and keeps
 * it as listener. onCreateView reads the is_category and category_id arguments, builds a
 * TestViewModel and fills categoryGroup with an "All" chip followed by one chip per item. Each
 * chip carries its id as its tag and reports check changes to a SwitchCheckListener that holds
 * this fragment.
 */
package app.quiz;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.listeners.ButtonClickListener;
import app.listeners.SwitchCheckListener;
import model.CategoryItem;
import model.QuestionEntry;
import app.viewmodel.TestViewModel;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.quiz.creator.question.testmaker.R;

import java.util.ArrayList;

public class GenerateFromAllDialog extends BottomSheetDialogFragment {

    /**
     * categoryGroup receives the generated chips; countGroup is looked up in onCreateView but not
     * filled here.
     */
    public ChipGroup categoryGroup, countGroup;
    /**
     * True lists categories and false lists the tests of categoryId; both defaults hold when no
     * arguments are given.
     */
    public boolean fromAll = true;
    /**
     * -1 is also the tag of the "All" chip.
     */
    public long categoryId = -1;
    public TestViewModel viewModel;
    public OnGenerated listener;

    /** The host activity that starts the generated quiz. */
    public interface OnGenerated {
    }

    /**
     * The long id is autoboxed into the tag as a Long, so code reading it must compare against a
     * Long, not an Integer.
     */
    public final Chip createChip(long id, String text, boolean isChecked) {
        Chip chip = new Chip(requireContext(), null);
        chip.setText(text);
        chip.setTag(id);
        chip.setCheckable(true);
        chip.setChecked(isChecked);
        chip.setChipBackgroundColorResource(2131099715);
        chip.setTextColor(requireContext().getColorStateList(2131099716));
        // setChipCornerRadius takes pixels, so 30 is 30px whatever the screen density.
        chip.setChipCornerRadius(30);
        chip.setOnCheckedChangeListener(new SwitchCheckListener(this, text, chip, 1));
        return chip;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface makes attachment fail at once.
        if (context instanceof OnGenerated) {
            listener = (OnGenerated) context;
        } else {
            throw new RuntimeException("Host must implement OnGenerated");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492941, container, false);
        categoryGroup = view.findViewById(R.id.chipGroup);
        countGroup = view.findViewById(R.id.difficultyChipGroup);
        TextView tvTitle = view.findViewById(R.id.dialog_title);

        BaseBundle args = getArguments();
        // Without arguments the defaults stand: category mode, with categoryId -1.
        if (args != null) {
            fromAll = args.getBoolean("is_category", true);
            categoryId = getArguments().getLong("category_id", -1);
        }

        tvTitle.setText(fromAll ? 2131886439 : 2131886442);
        // Created directly from the application rather than through a ViewModelProvider, so a new
        // instance is made for each view and none is kept across recreation.
        viewModel = new TestViewModel(requireActivity().getApplication());

        // Both branches clear the group first and then add a checked "All" chip tagged -1 ahead of
        // the items.
        if (fromAll) {
            categoryGroup.removeAllViews();
            categoryGroup.addView(createChip(-1, "All", true));
            // The cast needs getVisibleCategories to return an ArrayList; any other List type
            // throws ClassCastException here.
            ArrayList<CategoryItem> categoryItems = (ArrayList<CategoryItem>) viewModel.getVisibleCategories();
            for (CategoryItem catItem : categoryItems) {
                categoryGroup.addView(createChip(catItem.id, catItem.catName, false));
            }
        } else {
            long selectedCategoryId = categoryId;
            categoryGroup.removeAllViews();
            categoryGroup.addView(createChip(-1, "All", true));
            // Tests take the place of categories here: each chip gets a test's id and title, under
            // the same tag rules.
            ArrayList<QuestionEntry> tests = (ArrayList<QuestionEntry>) viewModel.getTestsByCategory(selectedCategoryId);
            for (QuestionEntry test : tests) {
                categoryGroup.addView(createChip(test.id, test.testTitle, false));
            }
        }

        view.findViewById(R.id.btnClose).setOnClickListener(new ButtonClickListener(3, this));
        return view;
    }
}
