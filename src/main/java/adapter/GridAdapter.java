/*
 * Draws count cells numbered 1 to count and colours each by whether the question at that position
 * in AppUtils.selectedQuestions has an answer. Only when the host is a QuizActivity does a cell
 * get a click listener. That listener closes the quiz's grid dialog and smooth-scrolls its
 * question list to the tapped cell's position, so grid positions and question-list positions must
 * line up.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import model.Question;

/**
 * Question-number grid of the running test: answered numbers are highlighted; in QuizActivity a tap
 * jumps to that question.
 */
public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Fixed at construction; if it exceeds the size of AppUtils.selectedQuestions, binding the
     * extra cells fails on get.
     */
    public final int count;

    public GridAdapter(Activity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question_number, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView number = (TextView) holder.itemView;
        number.setText(String.valueOf(position + 1));
        Question question = AppUtils.selectedQuestions.get(position);
        // Only selectedAns above 0 counts as answered; for example, selectedAns 2 gives
        // selected_option_bg and 0 gives option_bg.
        number.setBackgroundResource(question.selectedAns > 0 ? R.drawable.selected_option_bg : R.drawable.option_bg);
        if (activity instanceof QuizActivity) {
            number.setOnClickListener(this::jump);
        }
    }

    private void jump(View view) {
        QuizActivity quiz = (QuizActivity) activity;
        quiz.gridDialog.dismiss();
        ((RecyclerView) quiz.binding.recyclerView).smoothScrollToPosition(
                ((RecyclerView) view.getParent()).getChildAdapterPosition(view));
    }
}
