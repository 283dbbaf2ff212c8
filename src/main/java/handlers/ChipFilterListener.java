/*
 * Reacts to the review sheet's chip selection by asking FinalResultActivity to rebind the sheet's
 * list with the matching questions. The activity's correct, wrong or skipped list is used for the
 * matching chip. Any other chip, or no chip, shows the whole selected set.
 */
package handlers;

import com.google.android.material.chip.ChipGroup;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import java.util.List;

import databinding.DialogChipListBinding;

/** Review-sheet filter: shows all, correct, wrong or skipped answers as the checked chip says. */
public final class ChipFilterListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int kind;
    public final FinalResultActivity activity;
    public final DialogChipListBinding binding;

    public ChipFilterListener(int kind, FinalResultActivity activity, DialogChipListBinding binding) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        // Only the first checked id is used; with nothing checked the choice falls back to
        // chip_all, so the sheet never stays on an old filter.
        int id = checkedIds.isEmpty() ? R.id.chip_all : checkedIds.get(0);
        if (id == R.id.chip_correct) {
            activity.bindQuestionList(activity.correctQuestions, binding);
        } else if (id == R.id.chip_wrong) {
            activity.bindQuestionList(activity.wrongQuestions, binding);
        } else if (id == R.id.chip_skip) {
            activity.bindQuestionList(activity.skippedQuestions, binding);
        } else {
            // Reached for chip_all and for any id not tested above, showing every selected
            // question.
            activity.bindQuestionList(AppUtils.selectedQuestions, binding);
        }
    }
}
