/*
 * Caches the title and count views of an item_favorite row, found once per inflated view so
 * binding skips the lookups, and keeps the owning adapter.
 */
package quiz.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quiz.creator.question.testmaker.R;

/** One favourite folder card: its name and question count. */
public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final FavoriteAdapter adapter;
    public final TextView title, count;

    public FolderViewHolder(FavoriteAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        title = view.findViewById(R.id.folder_title);
        count = view.findViewById(R.id.folder_count);
    }
}
