/*
 * Opens PurchaseActivity from the premium text of the PDF settings sheet, closing the sheet first,
 * but does nothing for a user already marked as purchased.
 */
package app.pdf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;

public final class PurchaseGateListener implements View.OnClickListener {
    public final PdfViewActivity activity;
    public final boolean isPurchased;
    public final BottomSheetDialog dialog;

    public PurchaseGateListener(PdfViewActivity activity, boolean isPurchased, BottomSheetDialog dialog) {
        this.activity = activity;
        this.isPurchased = isPurchased;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int defaultMode = PdfViewActivity.DEFAULT_MODE;
        PdfViewActivity activity = this.activity;
        // isPurchased is the premium status captured when the sheet opened, so it doesn't change
        // while the sheet is shown.
        if (!this.isPurchased) {
            this.dialog.dismiss();
            activity.startActivity(new Intent(activity, PurchaseActivity.class));
        }
    }
}
