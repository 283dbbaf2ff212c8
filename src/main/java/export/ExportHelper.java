/*
 * Shows a plain spinner in a dialog that the user cannot cancel. The dialog is created on first
 * use and reused after that, and dismiss closes it only if it is showing.
 */
package export;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** The loading dialog MainActivity's controller shows while its file and AI work runs. */
public final class ExportHelper {
    public final Activity activity;
    public Dialog dialog;

    public ExportHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCancelable(false);
        }
        // Skipped while the activity is finishing, but a destroyed activity is not checked here.
        if (!activity.isFinishing()) dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
