/*
 * Inflates the question-number dialog for the quiz screen and keeps its list and close button,
 * found by id under the inflated root.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quiz.creator.question.testmaker.R;

/** Binding of dialog_question_grid in QuizActivity: the question-number grid and its close button. */
public final class GridDialogBinding {
    public final LinearLayout root;
    public final RecyclerView list;
    public final MaterialButton button;

    private GridDialogBinding(LinearLayout root) {
        this.root = root;
        list = root.findViewById(R.id.grid_list);
        button = root.findViewById(R.id.grid_close);
    }

    public static GridDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the cast needs the layout's top view to be a
        // LinearLayout, and callers place getRoot() in a dialog.
        return new GridDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_question_grid, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
