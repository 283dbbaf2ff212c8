/*
 * Inflates activity_scanner with no parent and finds its toolbar, search box, list, empty-state
 * text and add button once, so the drafts screen can use them as typed fields. The constructor is
 * private, so inflate is the only way to get a binding. The caller must attach root itself,
 * because inflation here does not.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quiz.creator.question.testmaker.R;

/** Binding of activity_scanner, the list of saved drafts. */
public final class RecyclerBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final EditText searchInput;
    public final RecyclerView recycler;
    public final TextView emptyText;
    public final ExtendedFloatingActionButton fab;

    private RecyclerBinding(CoordinatorLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        // findViewById returns null for an id the layout lacks, and the field then stays null with
        // no error until it is used.
        searchInput = root.findViewById(R.id.searchInput);
        recycler = root.findViewById(R.id.recycler);
        emptyText = root.findViewById(R.id.emptyText);
        fab = root.findViewById(R.id.fab);
    }

    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return new RecyclerBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_scanner, null, false));
    }
}
