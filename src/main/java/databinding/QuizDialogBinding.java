/*
 * Inflates the question-number dialog for the tap-to-answer screen and keeps its list and close
 * button, found by id under the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quiz.creator.question.testmaker.R;

/** Binding of dialog_question_grid in TapToAnsActivity: the question-number list and its close button. */
public final class QuizDialogBinding {
    public final LinearLayout root;
    public final RecyclerView questionList;
    public final MaterialButton closeButton;

    private QuizDialogBinding(LinearLayout root) {
        this.root = root;
        // grid_list and grid_close are the same ids that GridDialogBinding reads from this same
        // layout.
        questionList = root.findViewById(R.id.grid_list);
        closeButton = root.findViewById(R.id.grid_close);
    }

    public static QuizDialogBinding inflate(LayoutInflater inflater) {
        return new QuizDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_question_grid, null, false));
    }
}
