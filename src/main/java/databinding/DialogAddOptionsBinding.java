/*
 * Inflates the add-options dialog and keeps its root, its two choice rows and its close button,
 * each found by id under the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.quiz.creator.question.testmaker.R;

/** Binding of dialog_add_options: write a question by hand, or make questions from text. */
public final class DialogAddOptionsBinding {
    public final LinearLayout root, addOption, importOption;
    public final MaterialButton closeButton;

    private DialogAddOptionsBinding(LinearLayout root) {
        this.root = root;
        addOption = root.findViewById(R.id.addOption);
        importOption = root.findViewById(R.id.importOption);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static DialogAddOptionsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set root as a dialog's
        // content; the cast needs the layout's top view to be a LinearLayout.
        return new DialogAddOptionsBinding((LinearLayout) inflater.inflate(R.layout.dialog_add_options, null, false));
    }
}
