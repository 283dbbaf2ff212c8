/*
 * Feeds the favourite folder list from an AsyncListDiffer. submitList hands each new list to the
 * differ, which diffs it off the main thread and sends only the changed rows to this adapter. Both
 * getItemCount and onBindViewHolder read the differ's current list, not a separate copy. Each
 * bound row looks up its question count through the activity's view model.
 */
package quiz.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.R;

import java.util.List;
import java.util.Objects;

import app.listeners.DispatchClickListener;
import model.QuestionEntry;

/** The favourite folders (sets under 1414141733) with their question counts; a tap opens the folder's actions. */
public final class FavoriteAdapter extends RecyclerView.Adapter<FolderViewHolder> {
    public final FavoriteActivity activity;
    public final AsyncListDiffer<QuestionEntry> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<QuestionEntry>() {
        @Override
        public boolean areItemsTheSame(QuestionEntry a, QuestionEntry b) {
            // Rows are matched by primary key, so a renamed folder updates in place instead of
            // being removed and re-added.
            return a.id == b.id;
        }

        @Override
        public boolean areContentsTheSame(QuestionEntry a, QuestionEntry b) {
            // A matched row is rebound only when its title or updateAt changed; the question count
            // is not compared, so a count change alone does not redraw the row.
            return Objects.equals(a.testTitle, b.testTitle) && a.updateAt == b.updateAt;
        }
    });

    public FavoriteAdapter(FavoriteActivity activity, FavoriteActivity listener) {
        this.activity = listener;
    }

    public void submitList(List<QuestionEntry> list) {
        differ.submitList(list);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        QuestionEntry entry = differ.getCurrentList().get(position);
        holder.title.setText(entry.testTitle);
        // The count comes from a fresh getQuestionsByTest call on each bind; a folder holding 12
        // questions shows "12 Questions".
        holder.count.setText(activity.viewModel.getQuestionsByTest(entry.id).size() + " Questions");
        // A new DispatchClickListener with kind 7, the holder and the bound folder replaces the
        // old one on each bind, so a recycled view never keeps a previous folder.
        holder.itemView.setOnClickListener(new DispatchClickListener(7, holder, entry));
    }
}
