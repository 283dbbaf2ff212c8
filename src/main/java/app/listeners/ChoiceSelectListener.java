package app.listeners;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dialog choice handler that records the tapped item index in the shared AtomicInteger. Both kinds
 * behave the same way.
 */
public final class ChoiceSelectListener implements DialogInterface.OnClickListener {
    public final AtomicInteger selection;
    public final int kind;

    public ChoiceSelectListener(AtomicInteger selection, int kind) {
        this.kind = kind;
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                AtomicInteger atomicSelection = selection;
                // Only the selection is stored here; the confirming button reads it later.
                atomicSelection.set(i);
                return;
            }
            default: {
                selection.set(i);
            }
        }
    }
}
