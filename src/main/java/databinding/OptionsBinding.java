/*
 * Groups one question row's root view, its question text and its four option texts, all supplied
 * by the caller; the constructor only stores them.
 */
package databinding;

import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

/** Binding of item_options, one answerable question row of the quiz. */
public final class OptionsBinding {
    public final LinearLayout root;
    public final MaterialTextView question, option1, option2, option3, option4;

    public OptionsBinding(LinearLayout root, MaterialTextView question, MaterialTextView option1, MaterialTextView option2,
            MaterialTextView option3, MaterialTextView option4) {
        this.root = root;
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
    }
}
