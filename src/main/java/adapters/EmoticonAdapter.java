/*
 * Shows each string in emoticons as a large, padded TextView built in code. On a tap it passes the
 * row's position, not the string, to the ResultCallback, so the receiver needs the same list to
 * turn that position back into text.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quiz.creator.question.testmaker.Helper.ResultCallback;

import java.util.ArrayList;

/** Grid of emoticons; a tap hands the emoticon's position to the screen, which inserts it. */
public final class EmoticonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<String> emoticons;
    public final ResultCallback callback;

    public EmoticonAdapter(ArrayList emoticons, ResultCallback callback) {
        this.emoticons = emoticons;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return emoticons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // This setTextSize overload takes scale-independent pixels, while setPadding below takes
        // raw pixels.
        view.setTextSize(24);
        view.setPadding(12, 12, 12, 12);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(emoticons.get(position));
        // The position is read at tap time rather than captured at bind time, so it follows moved
        // items; it is NO_POSITION (-1) if the holder is no longer bound.
        holder.itemView.setOnClickListener(v -> callback.onResult(holder.getBindingAdapterPosition()));
    }
}
