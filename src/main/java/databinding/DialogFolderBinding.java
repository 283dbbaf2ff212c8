/*
 * Carries the views of a name-entry dialog. A caller that has inflated the category layout uses
 * the public constructor and passes all eight views. inflate builds the folder layout instead and
 * fills only root, input and inputLayout. It passes null for the buttons, nameCategory, quizImage
 * and title, so code on that path must not use them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.R;

/**
 * Binding of the name input dialogs: the category dialog (layout dialog_category_edit, bound by
 * MainActivity) and the folder / rename dialogs (layout dialog_folder, only the input; the other
 * views are null there).
 */
public final class DialogFolderBinding {
    public final ScrollView root;
    public final MaterialButton btCencel;
    public final MaterialButton btSave;
    public final TextInputEditText input;
    public final TextView nameCategory;
    public final ImageView quizImage;
    public final TextInputLayout inputLayout;
    public final TextView title;

    /**
     * The parameter order fixes which view lands in which field; passing views in the wrong order
     * binds them to the wrong fields.
     */
    public DialogFolderBinding(ScrollView root, MaterialButton btCencel, MaterialButton btSave, TextInputEditText input,
            TextView nameCategory, ImageView quizImage, TextInputLayout inputLayout, TextView title) {
        this.root = root;
        this.btCencel = btCencel;
        this.btSave = btSave;
        this.input = input;
        this.nameCategory = nameCategory;
        this.quizImage = quizImage;
        this.inputLayout = inputLayout;
        this.title = title;
    }

    public static DialogFolderBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_folder, null, false);
        // Argument positions matter: cat_name becomes input (fourth parameter) and quiz_name
        // becomes inputLayout (seventh), and every other slot gets null.
        return new DialogFolderBinding((ScrollView) view, null, null, view.findViewById(R.id.cat_name), null, null,
                view.findViewById(R.id.quiz_name), null);
    }

    public ScrollView getRoot() {
        return root;
    }
}
