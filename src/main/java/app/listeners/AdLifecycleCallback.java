/*
 * Relays full-screen ad events for several screens. kind picks both how payload is cast and what
 * follows, so each kind must be built with the payload type its branches expect. Most kinds act on
 * dismissal: they clear the shared AdsManager.interstitialAd and then go on with the screen's
 * work, such as opening the question editor, finishing a screen or starting an XLSX export. If the
 * ad fails to show, kinds 0 and 6 undo their waiting UI and kind 4 reports the failure and still
 * loads the PDF view's HTML. Kind 7 forwards closed and opened events to the wrapped mediation
 * object after a main-thread check.
 */
package app.listeners;

import android.content.Intent;
import android.os.RemoteException;
import android.widget.Toast;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.ads.It;
import com.google.android.gms.internal.ads.Lc;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScannerActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;

import app.guard.ThreadChecks;
import app.logging.Logger;
import app.pdf.AdLoadCallback;
import app.pdf.EditParams;
import app.core.ContextHolder;
import app.tasks.ResultHolder;
import model.QuestionEntry;
import toast.ToastHelper;

public final class AdLifecycleCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object payload;

    public AdLifecycleCallback(int kind, Object payload) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes the kind at 7 and stores the listener as the payload that the kind-7 branches read.
     */
    public AdLifecycleCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener adAdapterCallback) {
        super();
        this.kind = 7;
        this.payload = adAdapterCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                // A shown interstitial cannot be shown again, so each dismissal branch clears the
                // shared reference before going on with the screen's flow.
                AdsManager.interstitialAd = null;
                ResultHolder resultHolder = (ResultHolder) obj;
                MainActivity mainActivity = (MainActivity) resultHolder.activity;
                QuestionEntry questionEntry = (QuestionEntry) resultHolder.entry;
                // Kind 0 waits until the ad is closed to open the test settings dialog; the
                // ResultHolder carries the MainActivity and the QuestionEntry to show it for.
                mainActivity.showTestSettingsDialog(mainActivity, questionEntry);
                return;
            case 1:
                AdsManager.interstitialAd = null;
                // The next statement opens QuestionAddActivity with the subcategory id under
                // qusId, position 0, the check_Intent marker and the trimmed category name from
                // the dialog's input. It then finishes the dialog's host activity, which takes it
                // off the back stack.
                ContextHolder contextHolder = (ContextHolder) obj;
                ((DialogConfirmListener) contextHolder.payload).activity.startActivity(new Intent(((DialogConfirmListener) contextHolder.payload).activity, QuestionAddActivity.class).putExtra("qusId", ((DialogConfirmListener) contextHolder.payload).subcategoryId).putExtra("index_pos", 0).putExtra("check_Intent", "intent").putExtra("category_name", ((DialogConfirmListener) contextHolder.payload).activity.viewBinding.categoryNameInput.getText().toString().trim()));
                ((DialogConfirmListener) contextHolder.payload).activity.finish();
                return;
            case 2:
                AdsManager.interstitialAd = null;
                ((ScannerActivity) obj).finish();
                return;
            case 3:
                AdsManager.interstitialAd = null;
                ((FinalResultActivity) ((ContextHolder) obj).payload).finish();
                return;
            case 5:
                AdsManager.interstitialAd = null;
                ((QuestionAddActivity) obj).finish();
                return;
            case 6:
                AdsManager.interstitialAd = null;
                EditParams editParams = (EditParams) obj;
                QuestionsEditActivity questionsEditActivity = (QuestionsEditActivity) editParams.target;
                // The export runs only after the ad is closed, taking the string and the timestamp
                // carried in EditParams. If the ad fails to show, the kind-6 branch further down
                // only hides the sync helper and starts no export.
                questionsEditActivity.exportXlsx((String) editParams.payload, editParams.timestamp);
                return;
            case 7:
                It adAdapterWrapper = (It) obj;
                adAdapterWrapper.getClass();
                // The forwarded call follows a main-thread check; a RemoteException from it is
                // logged and dropped, so the dismissal callback still returns normally.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                Logger.log("Adapter called onAdClosed.");
                try {
                    ((Lc) adAdapterWrapper.q).d();
                    return;
                } catch (RemoteException e) {
                    Logger.logError("#007 Could not call remote method.", e);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.kind) {
            case 0:
                AdsManager.interstitialAd = null;
                ((MainActivity) ((ResultHolder) this.payload).activity).exportHelper.dismiss();
                return;
            case 4:
                // Kind 4 reacts only when the ad fails to show: it hides the loading helper, tells
                // the user, and still loads the HTML into the WebView, so the content appears
                // without the ad. This branch leaves AdsManager.interstitialAd as it is.
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.payload;
                ((PdfViewActivity) adLoadCallback.target).loadingHelper.hide();
                PdfViewActivity pdfViewActivity = (PdfViewActivity) adLoadCallback.target;
                ToastHelper.makeText(pdfViewActivity, "Ad failed to load! Check your Internet connection.", Toast.LENGTH_SHORT).show();
                pdfViewActivity.loadHtmlIntoWebView();
                return;
            case 6:
                AdsManager.interstitialAd = null;
                ((QuestionsEditActivity) ((EditParams) this.payload).target).syncHelper.hide();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only kind 7 reacts when the ad appears; the other kinds act on dismissal or failure.
        switch (this.kind) {
            case 7:
                It adAdapterWrapper = (It) this.payload;
                adAdapterWrapper.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                Logger.log("Adapter called onAdOpened.");
                try {
                    ((Lc) adAdapterWrapper.q).j();
                    return;
                } catch (RemoteException e) {
                    Logger.logError("#007 Could not call remote method.", e);
                    return;
                }
            default:
                return;
        }
    }
}
