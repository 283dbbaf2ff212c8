/*
 * Bound to each option view with its row position and option index. A tap writes the answer into
 * the shared AppUtils.selectedQuestions list, redraws that row and passes the index to the quiz
 * screen.
 */
package quiz.adapter;

import android.view.View;

import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import model.Question;

/** Records the tapped option (index 0-3) as the answer (1-4) of the question at position. */
public final class OptionClickListener implements View.OnClickListener {
    public final OptionViewHolder holder;
    public final int position;
    public final int index;

    public OptionClickListener(OptionViewHolder holder, int position, int index) {
        this.holder = holder;
        this.position = position;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // position is fixed at bind time and must still index selectedQuestions when the tap
        // comes.
        Question question = AppUtils.selectedQuestions.get(position);
        question.selectedAns = index + 1;
        // Tapping the third option (index 2) stores selectedAns 3 and status 2.
        question.status = 2;
        // The row is redrawn from the updated question. The adapter's context must be a
        // QuizActivity, or the cast fails, and it then receives the 0-based index.
        holder.adapter.notifyItemChanged(position);
        ((QuizActivity) holder.adapter.context).onResult(index);
    }
}
