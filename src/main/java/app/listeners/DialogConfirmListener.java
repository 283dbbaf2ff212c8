/*
 * Handles the confirm button of a dialog shown over the scan editor. If an interstitial ad is
 * loaded and no load is in progress, it shows progress and schedules a ContextHolder on the main
 * thread one second later. Otherwise it opens QuestionAddActivity for the stored subcategory,
 * saves the editor's content and closes the editor.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;

import app.core.ContextHolder;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final com.quiz.creator.question.testmaker.Activity.ScanEditActivity activity;
    /**
     * Sent to the next screen as the "qusId" extra.
     */
    public final long subcategoryId;

    public DialogConfirmListener(com.quiz.creator.question.testmaker.Activity.ScanEditActivity activity, long subcategoryId) {
        this.activity = activity;
        this.subcategoryId = subcategoryId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = com.quiz.creator.question.testmaker.Helper.AdsManager.interstitialAd;
        ScanEditActivity activity = this.activity;

        // Both conditions must hold; a null ad or a load in progress both fall through to direct
        // navigation.
        if (interstitialAd != null && !com.quiz.creator.question.testmaker.Helper.AdsManager.adLoading) {
            activity.progressHelper.showProgress();

            Handler handler = new Handler(Looper.getMainLooper());
            // The holder gets this listener, so it can still reach the activity and subcategoryId
            // when it runs a second later.
            ContextHolder contextHolder = new ContextHolder(1, this);
            handler.postDelayed(contextHolder, 1000L);
        } else {
            Intent intent = new Intent(activity, QuestionAddActivity.class);
            intent.putExtra("qusId", subcategoryId);
            intent.putExtra("index_pos", 0);
            intent.putExtra("check_Intent", "intent");
            EditText editText = activity.viewBinding.categoryNameInput;
            // Whitespace around the typed name is trimmed, so "  Math " is sent as "Math".
            String categoryName = editText.getText().toString().trim();
            intent.putExtra("category_name", categoryName);
            activity.startActivity(intent);
            activity.saveContent();
            // Finishing removes the editor from the back stack, so going back from the question
            // screen does not return to it.
            activity.finish();
        }
    }
}
