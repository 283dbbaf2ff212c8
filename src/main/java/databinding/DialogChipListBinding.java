/*
 * Inflates the review sheet with filter chips and keeps its chip group, question list, close
 * button and empty-state text. The list is ready for an adapter as soon as the binding exists,
 * because the constructor gives it its layout manager.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.quiz.creator.question.testmaker.R;

/** Binding of dialog_chip_list: filter chips over a list of questions. */
public final class DialogChipListBinding {
    public final LinearLayout root;
    public final ChipGroup chipGroup;
    public final RecyclerView recyclerView;
    public final MaterialButton closeButton;
    /** Shown when the filter leaves no question. */
    public final TextView emptyView;

    private DialogChipListBinding(LinearLayout root) {
        this.root = root;
        chipGroup = root.findViewById(R.id.chipGroup);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The list gets a vertical LinearLayoutManager here, so callers only set an adapter; a
        // RecyclerView with no layout manager shows no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        closeButton = root.findViewById(R.id.closeButton);
        emptyView = root.findViewById(R.id.emptyView);
    }

    public static DialogChipListBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and not attached; the caller places root in a dialog or
        // sheet.
        return new DialogChipListBinding((LinearLayout) inflater.inflate(R.layout.dialog_chip_list, null, false));
    }
}
