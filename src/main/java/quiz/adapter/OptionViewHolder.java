/*
 * Holds the OptionsBinding of one question row, whose root is the item view, plus a link back to
 * QuizAnswerAdapter.
 */
package quiz.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.OptionsBinding;

/** One answerable question row of QuizAnswerAdapter. */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final QuizAnswerAdapter adapter;
    public final OptionsBinding binding;

    public OptionViewHolder(QuizAnswerAdapter adapter, OptionsBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * All four options get option_bg again, so a recycled row drops whatever background the
     * previous bind gave them.
     */
    public void resetBackgrounds() {
        binding.option1.setBackgroundResource(com.quiz.creator.question.testmaker.R.drawable.option_bg);
        binding.option2.setBackgroundResource(com.quiz.creator.question.testmaker.R.drawable.option_bg);
        binding.option3.setBackgroundResource(com.quiz.creator.question.testmaker.R.drawable.option_bg);
        binding.option4.setBackgroundResource(com.quiz.creator.question.testmaker.R.drawable.option_bg);
    }
}
