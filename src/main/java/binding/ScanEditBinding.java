/*
 * Typed fields for the editor screen's views, filled once by findViewById in the private
 * constructor after inflate builds the layout. Fields declared together under one comment are
 * chained assignments, so each alias is the same widget under another name, and changing one id
 * changes every name that points at it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.R;

/** Binding of activity_scan_edit, the text-to-questions editor. */
public final class ScanEditBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    /** The title; it names the set the questions go to, hence also categoryNameInput. */
    public final EditText titleEdit, categoryNameInput;
    /** The text being edited, under the three names its users read. */
    public final AppCompatEditText contentEdit, contentInput, editText;
    public final LinearLayout topPanel, bottomPanel;
    /** The option-count dropdown of the top panel. */
    public final TextInputLayout inputLayout;
    public final MaterialAutoCompleteTextView languageDropdown;
    /** Find field, its case-sensitive toggle and progress. */
    public final EditText inputEdit;
    public final CheckBox toggleButton;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton doneButton, processButton;
    public final FloatingActionButton actionButton;

    private ScanEditBinding(CoordinatorLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        // The same EditText lands in both fields, so its id only needs to exist once in the
        // layout.
        titleEdit = categoryNameInput = root.findViewById(R.id.titleEdit);
        // One view, three references: setting text or listeners through any of them affects the
        // others.
        contentEdit = contentInput = editText = root.findViewById(R.id.contentEdit);
        topPanel = root.findViewById(R.id.topPanel);
        bottomPanel = root.findViewById(R.id.bottomPanel);
        inputLayout = root.findViewById(R.id.inputLayout);
        languageDropdown = root.findViewById(R.id.languageDropdown);
        inputEdit = root.findViewById(R.id.inputEdit);
        toggleButton = root.findViewById(R.id.toggleButton);
        progressIndicator = root.findViewById(R.id.progressIndicator);
        doneButton = root.findViewById(R.id.doneButton);
        processButton = root.findViewById(R.id.processButton);
        actionButton = root.findViewById(R.id.actionButton);
    }

    public static ScanEditBinding inflate(LayoutInflater inflater) {
        // The cast requires activity_scan_edit's root element to be a CoordinatorLayout; with no
        // parent, the view stays unattached until getRoot is placed somewhere, for example through
        // setContentView.
        return new ScanEditBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_scan_edit, null, false));
    }

    public View getRoot() {
        return root;
    }
}
