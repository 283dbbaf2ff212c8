/*
 * Builds a small loading dialog on first use and reuses it after that: a progress spinner beside a
 * loading label on a white padded row, over a transparent window. The dialog cannot be cancelled
 * by the user, so it stays up until dismiss or one of its aliases runs. Showing it is skipped once
 * the activity is finishing or destroyed. The other public methods are aliases that call show or
 * dismiss.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quiz.creator.question.testmaker.R;

/**
 * The loading dialog: a progress view shown while work (or an ad load) runs, hidden on demand.
 * The callers' names for showing and hiding are all kept.
 */
public final class LoadingHelper {
    public final Activity activity;
    private Dialog dialog;

    public LoadingHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // A dialog shown on a finishing or destroyed activity fails with a window error, so the
        // call does nothing in that state.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The dialog and its views are built only once, and later calls show the same dialog.
        if (dialog == null) {
            // 24 dp turned into pixels: at density 2.0 this is 48 px, at 3.0 it is 72 px, applied
            // on all four sides.
            int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(activity);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            layout.setBackgroundColor(Color.WHITE);
            layout.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText(R.string.loading);
            text.setPaddingRelative(pad, 0, 0, 0);
            layout.addView(text);
            dialog = new Dialog(activity);
            dialog.setContentView(layout);
            // Back presses and taps outside do not close it, so every show must be matched by a
            // dismiss or one of its aliases.
            dialog.setCancelable(false);
            // The transparent window background leaves only the white row visible, without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Calling show again while the dialog is visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * start, showAd, showLoading, setUp and showProgress all just call show, so they share its
     * guards.
     */
    public void start() {
        show();
    }

    public void showAd() {
        show();
    }

    public void showLoading() {
        show();
    }

    public void setUp() {
        show();
    }

    public void showProgress() {
        show();
    }

    /**
     * hide, stop, hideProgress and dismissDialog all just call dismiss.
     */
    public void hide() {
        dismiss();
    }

    public void stop() {
        dismiss();
    }

    public void hideProgress() {
        dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }
}
