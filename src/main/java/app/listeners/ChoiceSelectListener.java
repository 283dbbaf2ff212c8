/*
 * Stores the index clicked in a dialog's choice list into a shared AtomicInteger, so a later
 * confirm handler can read the choice instead of receiving it directly.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChoiceSelectListener implements DialogInterface.OnClickListener {
    public final AtomicInteger selection;
    public final int kind;

    public ChoiceSelectListener(AtomicInteger selection, int kind) {
        this.kind = kind;
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches store the index in the same way, so kind has no effect and any value
        // behaves identically.
        switch (this.kind) {
            case 0: {
                selection.set(which);
                return;
            }
            default: {
                selection.set(which);
            }
        }
    }
}
