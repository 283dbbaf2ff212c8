/*
 * Reacts to a finished page load in the PDF web view; mode is fixed at construction. Mode 0
 * schedules SelectorRunnable mode 5 to run three seconds later. Any other mode dismisses the
 * loading helper and makes the visible web view the activity's hiddenWebView.
 */
package app.pdf;

import app.core.SelectorRunnable;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;

public final class PdfWebViewClient extends WebViewClient {

    public final int mode;
    public final PdfViewActivity activity;

    public PdfWebViewClient(PdfViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 0:
                super.onPageFinished(view, url);
                // A handler on the main looper runs the delayed runnable on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new SelectorRunnable(5, this), 3000);
                break;
            default:
                super.onPageFinished(view, url);
                PdfViewActivity self = this.activity;
                self.loadingHelper.dismiss();
                self.hiddenWebView = self.webView;
                break;
        }
    }
}
