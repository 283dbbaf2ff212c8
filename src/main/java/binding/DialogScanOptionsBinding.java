/*
 * Gives typed fields for the scan options dialog's views, each looked up once by id in the private
 * constructor after inflate builds the layout. Paired names are filled by one chained assignment,
 * so both names of a pair hold the very same widget.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.R;

/** Binding of dialog_scan_options: the category the editor's new set goes to, existing or new. */
public final class DialogScanOptionsBinding {
    public final LinearLayout root;
    public final MaterialButtonToggleGroup toggleGroup;
    public final MaterialButton existingButton, newCategoryButton, confirmButton, cancelButton;
    /** The existing-category picker, also read as existingCategoryLayout. */
    public final TextInputLayout subCategoryLayout, existingCategoryLayout;
    public final MaterialAutoCompleteTextView mySpinner;
    /** The new category's name, also read as newCategoryLayout / categoryNameInput. */
    public final TextInputLayout newNameLayout, newCategoryLayout;
    public final TextInputEditText nameInput, categoryNameInput;

    private DialogScanOptionsBinding(LinearLayout root) {
        this.root = root;
        toggleGroup = root.findViewById(R.id.toggleGroup);
        existingButton = root.findViewById(R.id.existingButton);
        newCategoryButton = root.findViewById(R.id.newCategoryButton);
        confirmButton = root.findViewById(R.id.confirmButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        // Chained assignment: existingCategoryLayout is the same object as subCategoryLayout, and
        // an id missing from the layout leaves both null.
        subCategoryLayout = existingCategoryLayout = root.findViewById(R.id.subCategoryLayout);
        mySpinner = root.findViewById(R.id.mySpinner);
        newNameLayout = newCategoryLayout = root.findViewById(R.id.newNameLayout);
        // nameInput and categoryNameInput are one view under two names, so text typed there can be
        // read through either.
        nameInput = categoryNameInput = root.findViewById(R.id.nameInput);
    }

    public static DialogScanOptionsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the cast requires the layout's root element to
        // be a LinearLayout.
        return new DialogScanOptionsBinding((LinearLayout) inflater.inflate(R.layout.dialog_scan_options, null, false));
    }
}
