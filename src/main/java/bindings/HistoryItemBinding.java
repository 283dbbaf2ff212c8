package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/** Binding of item_history, one saved draft in the list; HistoryAdapter finds the views. */
public final class HistoryItemBinding {
    public final ConstraintLayout root;
    public final MaterialTextView dateView, descriptionView, titleView;

    /**
     * The views are taken as found by the caller, and no lookup or null check happens here.
     */
    public HistoryItemBinding(ConstraintLayout root, MaterialTextView dateView, MaterialTextView descriptionView, MaterialTextView titleView) {
        this.root = root;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
}
