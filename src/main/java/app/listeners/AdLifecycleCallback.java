package app.listeners;

import android.content.Intent;
import android.os.RemoteException;
import android.widget.EditText;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.It;
import com.google.android.gms.internal.ads.Lc;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.ScannerActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;

import app.ads.AdListenerBase;
import app.guard.ThreadChecks;
import app.logging.Logger;
import app.mediation.AdAdapterCallback;
import app.model.QuestionEntry;
import app.pdf.AdLoadCallback;
import app.pdf.EditParams;
import app.requests.ContextHolder;
import app.tasks.ResultHolder;
import app.toast.ToastHelper;

public final class AdLifecycleCallback extends AdListenerBase {
    public final int kind;
    public final Object payload;

    public AdLifecycleCallback(int i, Object obj) {
        super();
        this.kind = i;
        this.payload = obj;
    }

    public AdLifecycleCallback(AbstractAdViewAdapter abstractAdViewAdapter, AdAdapterCallback adAdapterCallback) {
        super();
        this.kind = 7;
        this.payload = adAdapterCallback;
    }

    @Override
    public void onAdClosed() {
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                AdsManager.interstitialAd = null;
                ResultHolder resultHolder = (ResultHolder) obj;
                MainActivity mainActivity = (MainActivity) resultHolder.activity;
                QuestionEntry questionEntry = (QuestionEntry) resultHolder.entry;
                int i = MainActivity.defaultValue;
                mainActivity.showTestSettings(mainActivity, questionEntry);
                return;
            case 1:
                AdsManager.interstitialAd = null;
                ContextHolder contextHolder = (ContextHolder) obj;
                ((DialogConfirmListener) contextHolder.listener).activity.startActivity(new Intent(((DialogConfirmListener) contextHolder.listener).activity, (Class<?>) QuestionAddActivity.class).putExtra("qusId", ((DialogConfirmListener) contextHolder.listener).subcategoryId).putExtra("index_pos", 0).putExtra("check_Intent", "intent").putExtra("category_name", ((EditText) ((DialogConfirmListener) contextHolder.listener).activity.binding.searchInput).getText().toString().trim()));
                ((DialogConfirmListener) contextHolder.listener).activity.finish();
                return;
            case 2:
                AdsManager.interstitialAd = null;
                ((ScannerActivity) obj).finish();
                return;
            case 3:
                AdsManager.interstitialAd = null;
                ((FinalResultActivity) ((ContextHolder) obj).listener).finish();
                return;
            case 5:
                AdsManager.interstitialAd = null;
                ((QuestionAddActivity) obj).finish();
                return;
            case 6:
                AdsManager.interstitialAd = null;
                EditParams editParams = (EditParams) obj;
                QuestionsEditActivity questionsEditActivity = (QuestionsEditActivity) editParams.activity;
                long j = editParams.entryId;
                questionsEditActivity.exportCsv((String) editParams.fileName, j);
                return;
            case 7:
                It adAdapterWrapper = (It) ((AdAdapterCallback) obj);
                adAdapterWrapper.getClass();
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
    public void onAdFailed() {
        switch (this.kind) {
            case 0:
                AdsManager.interstitialAd = null;
                ((MainActivity) ((ResultHolder) this.payload).activity).loadingHelper.hide();
                return;
            case 4:
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.payload;
                ((PdfViewActivity) adLoadCallback.target).loadingHelper.hide();
                PdfViewActivity pdfViewActivity = (PdfViewActivity) adLoadCallback.target;
                ToastHelper.makeText(pdfViewActivity, "Ad failed to load! Check your Internet connection.", 0).show();
                pdfViewActivity.loadHtmlIntoWebView();
                return;
            case 6:
                AdsManager.interstitialAd = null;
                ((QuestionsEditActivity) ((EditParams) this.payload).activity).syncHelper.hide();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdOpened() {
        switch (this.kind) {
            case 7:
                It adAdapterWrapper = (It) ((AdAdapterCallback) this.payload);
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
