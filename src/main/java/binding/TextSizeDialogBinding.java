/*
 * Typed fields for the text size dialog's views, found by id inside a view the caller has already
 * inflated.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.quiz.creator.question.testmaker.R;

/** Binding of text_size_dialog: the editor's text size slider. */
public final class TextSizeDialogBinding {
    public final View root;
    public final TextView textSize;
    public final Slider textSizeProgress;
    public final MaterialButton applyButton, cancelButton;

    private TextSizeDialogBinding(View root) {
        this.root = root;
        textSize = root.findViewById(R.id.textSize);
        textSizeProgress = root.findViewById(R.id.textSizeProgress);
        applyButton = root.findViewById(R.id.applyButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    /**
     * Nothing is inflated here; root must already contain the four ids, or the matching fields are
     * null.
     */
    public static TextSizeDialogBinding bind(View root) {
        return new TextSizeDialogBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
