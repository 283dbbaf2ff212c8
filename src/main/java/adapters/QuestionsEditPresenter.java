/*
 * Lists a set's questions from an AsyncListDiffer, which works out list changes off the main
 * thread using the diff callback given to the constructor. Each row shows the question numbered
 * from 1, its four options and the correct answer number. A row is checked when its question is in
 * selectedItems. Taps are routed by selectionMode: while it is false they go to
 * onItemClickListener with the row position, and once a long press sets it they go to a
 * MultiClickListener of kind 7. clearSelection returns the list to its normal state.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.quiz.creator.question.testmaker.R;

import java.util.ArrayList;

import app.callbacks.SubcategoryCancelListener;
import app.history.HistoryDiffCallback;
import app.listeners.MultiClickListener;
import model.Question;
import views.QuestionSelectionCallback;

/**
 * The questions of a set on its edit screen (also imported as QuestionAdapter). A tap opens the
 * question; a long press starts selection, after which taps toggle questions in and out of it.
 */
public final class QuestionsEditPresenter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Offered to callers for the constructor; the adapter itself uses only the callback it is
     * given.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new HistoryDiffCallback(4);
    public final AsyncListDiffer differ;
    /**
     * Matched by Question.equals in contains, remove and indexOf, and both getters return this
     * same live list, so callers see and change the selection directly.
     */
    public final ArrayList<Question> selectedItems = new ArrayList<>();
    public SubcategoryCancelListener onItemClickListener;
    public QuestionSelectionCallback callback;
    public boolean selectionMode;

    public QuestionsEditPresenter(DiffUtil.ItemCallback diffCallback) {
        differ = new AsyncListDiffer(this, diffCallback);
    }

    /** The selected questions: what delete and copy act on. */
    public ArrayList<Question> getItems() {
        return selectedItems;
    }

    public ArrayList<Question> getSelectedItems() {
        return selectedItems;
    }

    public void toggleSelection(Question question, QuestionsEditPresenter adapter) {
        // remove returns false when the question was not selected, which makes this one line a
        // toggle: an absent question is added and a present one is removed.
        if (!selectedItems.remove(question)) selectedItems.add(question);
        // The row is found by the question's place in the current list, so the right check mark
        // redraws even after rows have shifted.
        adapter.notifyItemChanged(differ.getCurrentList().indexOf(question));
    }

    /** Ends selection. */
    public void clearSelection() {
        selectionMode = false;
        selectedItems.clear();
        // Every row is rebound because any number of rows may have been checked, and all of them
        // must clear at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_edit, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads from the same current list that getItemCount sizes; numbering uses position, so
        // row 0 shows "1. " and the remaining questions renumber on rebind after a delete.
        Question question = (Question) differ.getCurrentList().get(position);
        ((TextView) holder.itemView.findViewById(R.id.question)).setText((position + 1) + ". " + question.questions);
        ((TextView) holder.itemView.findViewById(R.id.details)).setText("1) " + question.optionA + "\n2) " + question.optionB
                + "\n3) " + question.optionC + "\n4) " + question.optionD + "\nAnswer: " + question.correctAns);
        ((MaterialCardView) holder.itemView).setChecked(selectedItems.contains(question));
        // A new listener is made on each bind so that it carries this row's question rather than
        // one from an earlier bind.
        MultiClickListener toggle = new MultiClickListener(this, question, this, 7);
        // The mode is checked at tap time, so turning selection on or off needs no rebind to
        // change what a tap does.
        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) toggle.onClick(v);
            else if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getBindingAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            // The mode is set before the toggle, so the long-pressed question becomes the first
            // one selected and later taps toggle instead of opening.
            selectionMode = true;
            toggle.onClick(v);
            // Returning true consumes the long press, so a normal click does not also fire.
            return true;
        });
    }
}
