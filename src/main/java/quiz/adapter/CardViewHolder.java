/*
 * Holds one quiz-set card's binding and the QuizSetAdapter that created it, so click listeners can
 * reach that adapter's activity.
 */
package quiz.adapter;

import layouts.CardBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardBinding binding;

    public final QuizSetAdapter adapter;

    public CardViewHolder(QuizSetAdapter adapter, CardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
