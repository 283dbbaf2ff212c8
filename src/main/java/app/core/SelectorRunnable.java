/*
 * Closes PdfViewActivity's loading dialog and starts a system print job from that activity's
 * hidden WebView, naming the job after the subject. The returned job and a printPending flag of
 * true are stored on the activity for it to read later.
 */
package app.core;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;

import app.pdf.PdfWebViewClient;

/** Print (kind 5): hands the rendered page's print adapter to the system print manager. */
public final class SelectorRunnable implements Runnable {
    public final int kind;
    public final PdfWebViewClient client;

    public SelectorRunnable(int kind, PdfWebViewClient client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void run() {
        PdfViewActivity activity = client.activity;
        activity.loadingHelper.dismiss();
        // For example, a subjectName of Physics gives "Physics Document", used both as the job
        // name and as the adapter's document name.
        String jobName = activity.subjectName + " Document";
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        // An empty PrintAttributes leaves paper size and the other settings for the user to choose
        // in the system print dialog.
        activity.printJob = printManager.print(jobName, activity.hiddenWebView.createPrintDocumentAdapter(jobName),
                new PrintAttributes.Builder().build());
        activity.printPending = true;
    }
}
