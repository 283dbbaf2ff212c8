package app.binding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** Binding of activity_quiz_list, the edit screen of a quiz set; QuestionsEditActivity finds the views. */
public final class QuestionsEditBinding {
    /**
     * All views are handed in and none are looked up here, so a null argument stays null.
     */
    public final CoordinatorLayout root;
    /** Number of questions, and the note shown while there are none. */
    public final TextView countText, emptyView;
    public final ExtendedFloatingActionButton fab;
    public final TextView scoreText;
    /**
     * recycler is a second name for recyclerView.
     */
    public final RecyclerView recyclerView, recycler;
    public final MaterialToolbar toolbar;
    public final TextView createdAtText;
    /** The set's timer; the time slider writes it as durationText. */
    public final TextView timeText, durationText;

    /**
     * Only one list and one time view are passed in. Each is stored under both names, so the pairs
     * always match.
     */
    public QuestionsEditBinding(CoordinatorLayout root, TextView countText, TextView emptyView, ExtendedFloatingActionButton fab,
                                TextView scoreText, RecyclerView recyclerView, MaterialToolbar toolbar, TextView createdAtText, TextView timeText) {
        this.root = root;
        this.countText = countText;
        this.emptyView = emptyView;
        this.fab = fab;
        this.scoreText = scoreText;
        this.recyclerView = this.recycler = recyclerView;
        this.toolbar = toolbar;
        this.createdAtText = createdAtText;
        this.timeText = this.durationText = timeText;
    }
}
