package holder;

import android.widget.TextView;

/** Holds the text size dialog's label, which the size slider updates. */
public final class SizeLabelHolder {
    /**
     * Not set on construction; it stays null until the label is assigned.
     */
    public TextView label;
}
