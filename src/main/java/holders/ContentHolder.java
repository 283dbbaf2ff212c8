package holders;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the list part of activity_main (layout home_content): category chips, the empty-list
 * button and the quiz-set cards.
 */
public final class ContentHolder {
    public final RecyclerView first;
    public final MaterialButton second;
    public final RecyclerView third;
    /** The category list again, under the name ScrollToItemRunnable reads. */
    public final RecyclerView recyclerView;

    public ContentHolder(RecyclerView first, MaterialButton second, RecyclerView third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.recyclerView = first;
    }
}
