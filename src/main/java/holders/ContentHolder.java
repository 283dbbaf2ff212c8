package holders;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the list part of activity_main (layout home_content): category chips, the empty-list
 * button and the quiz-set cards.
 */
public final class ContentHolder {
    public final RecyclerView categoryList;
    public final MaterialButton emptyButton;
    public final RecyclerView quizList;
    /** The category list again, under the name ScrollToItemRunnable reads. */
    public final RecyclerView recyclerView;

    /**
     * kind is accepted but not stored.
     */
    public ContentHolder(RecyclerView categoryList, MaterialButton emptyButton, RecyclerView quizList, int kind) {
        this.categoryList = categoryList;
        this.emptyButton = emptyButton;
        this.quizList = quizList;
        // Aliased, not copied: both fields always refer to the same RecyclerView, so scrolling
        // through either moves the category chips.
        this.recyclerView = categoryList;
    }
}
