// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package fragments;

import android.content.DialogInterface;

/** Stand-in for DialogFragment's dialog and its dismiss listener. */
public class DialogHost {
    public DialogInterface dialog;
    public DialogInterface.OnDismissListener onDismissListener;
}
