/*
 * Inflates the emoticon picker layout and keeps its root, its emoticon list and its close button,
 * each found by id under the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quiz.creator.question.testmaker.R;

/** Binding of dialog_emoticon, the emoticon picker sheet. */
public final class DialogListBinding {
    public final View root;
    public final RecyclerView emoticonList;
    public final MaterialButton closeButton;

    private DialogListBinding(View root) {
        this.root = root;
        emoticonList = root.findViewById(R.id.emoticonList);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static DialogListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; callers use getRoot() as the dialog's content
        // view.
        return new DialogListBinding(inflater.inflate(R.layout.dialog_emoticon, null, false));
    }

    public View getRoot() {
        return root;
    }
}
