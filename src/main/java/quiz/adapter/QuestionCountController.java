package quiz.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quiz.creator.question.testmaker.R;

/** One favourite folder card: its name and question count. */
public final class QuestionCountController extends RecyclerView.ViewHolder {
    public final FavoriteAdapter holder;
    public final TextView title, count;

    public QuestionCountController(FavoriteAdapter holder, View view) {
        super(view);
        this.holder = holder;
        title = view.findViewById(R.id.folder_title);
        count = view.findViewById(R.id.folder_count);
    }
}
