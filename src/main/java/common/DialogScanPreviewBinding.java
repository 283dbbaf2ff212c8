/*
 * Looks up the scan-preview dialog's views once and keeps them in final fields. inflate builds a
 * fresh copy of the layout, while bind wraps a view tree that was already inflated.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.quiz.creator.question.testmaker.R;

/** Binding of dialog_scan_preview, the preview sheet of the questions made from the text. */
public final class DialogScanPreviewBinding {
    public final View root;
    public final TextView titleEdit, timeText, textContent;
    public final ScrollView scrollView;
    public final MaterialButton cancelButton, copyButton, createButton;

    /**
     * findViewById returns null for an id the layout lacks, so such a field stays null.
     */
    private DialogScanPreviewBinding(View root) {
        this.root = root;
        titleEdit = root.findViewById(R.id.titleEdit);
        timeText = root.findViewById(R.id.timeText);
        textContent = root.findViewById(R.id.textContent);
        scrollView = root.findViewById(R.id.scrollView);
        cancelButton = root.findViewById(R.id.cancelButton);
        copyButton = root.findViewById(R.id.copyButton);
        createButton = root.findViewById(R.id.createButton);
    }

    public static DialogScanPreviewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root is detached and the caller
        // decides where it goes.
        return new DialogScanPreviewBinding(inflater.inflate(R.layout.dialog_scan_preview, null, false));
    }

    public static DialogScanPreviewBinding bind(View root) {
        return new DialogScanPreviewBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
