/*
 * Looks up the summary dialog's views once, at inflation, and holds them as fields. The private
 * constructor leaves inflate as the only way to build one.
 */
package summary;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quiz.creator.question.testmaker.R;

/** Binding of dialog_summary: totals of the test and its submit / action / continue buttons. */
public final class SummaryDialogBinding {
    public final ConstraintLayout root;
    public final View totalText, attemptText, actionButton, secondaryButton, dismissButton;

    private SummaryDialogBinding(ConstraintLayout root) {
        this.root = root;
        totalText = root.findViewById(R.id.total_text);
        attemptText = root.findViewById(R.id.attempt_text);
        actionButton = root.findViewById(R.id.summary_action);
        secondaryButton = root.findViewById(R.id.summary_secondary);
        dismissButton = root.findViewById(R.id.summary_dismiss);
    }

    public static SummaryDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root,
        // detached and ready to be set as dialog content. The cast needs dialog_summary's root to
        // be a ConstraintLayout.
        return new SummaryDialogBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_summary, null, false));
    }
}
