/*
 * Renders a stored question set as an HTML exam paper in a WebView and saves the same paper as a
 * PDF file. onCreate binds the required views and reads the PDF id, subject name and stored header
 * data. A non-premium user first gets a rewarded ad load, and onUserEarnedReward then renders the
 * page; a premium user's page renders at once. buildHtml reads the questions from the view model
 * and uses the header strings and layout flags held in the fields, with showWatermark false for
 * the screen and true for the saved file. onResume reports the state of a print job once, after
 * printJob and printPending have been set.
 */
package com.quiz.creator.question.testmaker.Activity.quizAdmin;

import util.ViewLookup;
import dialog.LoadingHelper;

import app.listeners.TaskRunnable;

import app.pdf.AdLoadCallback;
import app.pdf.PdfActionListener;
import app.pdf.PdfWebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import model.PdfData;
import model.Question;

import app.viewmodel.TestViewModel;

import databinding.ActivityPdfViewBinding;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintJob;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.R;

import java.io.File;
import java.util.ArrayList;

import toast.ToastHelper;

import converter.PdfConverter;

/**
 * Implements the reward listener so that earning the reward is what triggers the first render for
 * non-premium users.
 */
public class PdfViewActivity extends AppCompatActivity implements OnUserEarnedRewardListener {

    public ActivityPdfViewBinding binding;
    /**
     * webView is the on-screen view bound to R.id.pdfView; hiddenWebView is only created in
     * onCreate.
     */
    public WebView webView,printWebView,hiddenWebView;
    public LoadingHelper loadingHelper;
    public TestViewModel viewModel;
    public long pdfId;
    /**
     * Mode value passed to AdLoadCallback when the rewarded ad is requested.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * mimeType and encoding are passed to loadDataWithBaseURL together with the built HTML.
     */
    public final String mimeType = "text/HTML; charset=UTF-8";
    public final String encoding = "UTF-8";
    /**
     * Header defaults: onCreate replaces subjectName from the intent, and replaces schoolName,
     * examTitle and appName from the stored PdfData when there is one.
     */
    public String schoolName="ABC Private School, Location";
    public String examTitle="English Quarterly Exam 2023";
    public String subjectName="English";
    public String timeLimit="Time: 1 Hours";
    public String totalMarks="Full Marks: 100";
    public String appName="Test Maker app";
    public String footerText="Make with Text Maker";
    /**
     * True lays the four options out in one row at 25% cell width; false lays them out in two rows
     * of two at 50% width.
     */
    public boolean fourColumns=true;
    public boolean showOptionLabels=true;
    /**
     * When true, the cell of the correct option opens with green text.
     */
    public boolean highlightAnswers=false;
    /**
     * useTextFooter and footerEnabled only change the output for premium users; see buildHtml.
     */
    public boolean useTextFooter=false;
    public boolean footerEnabled=false;
    public AppPreferences preferenceHelper;
    /**
     * Set in onCreate to an android_res URL and used as the logo image in the non-premium footer.
     */
    public String appIconPath;
    /**
     * Written only by onRequestPermissionsResult.
     */
    public boolean permissionGranted;
    public PrintJob printJob;
    /**
     * Cleared by onResume after the print job state has been reported, so each job is reported
     * once.
     */
    public boolean printPending=false;

    /**
     * Shows the loader and builds the on-screen variant (showWatermark false). The client is
     * installed before the load so it receives this load's page events; a null base URL is used
     * for the inline HTML.
     */
    public void loadHtmlIntoWebView() {
        loadingHelper.show();
        String html = buildHtml(pdfId, false);
        webView.setWebViewClient(new PdfWebViewClient(this,1));
        webView.loadDataWithBaseURL(null, html, mimeType, encoding, null);
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        loadHtmlIntoWebView();
    }

    /**
     * Null passes through as null, which StringBuilder.append writes as the text null; other text
     * is HTML-escaped, so "Q & A" becomes "Q &amp; A".
     */
    private static String escapeText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Returns the whole page as one string: styles, optional watermark, exam header, question
     * table and footer, in that order.
     */
    public String buildHtml(long pdfId, boolean showWatermark) {
        ArrayList<Question> questionBeans = viewModel.getQuestions(pdfId);
        boolean isPremium = preferenceHelper.isPremium();

        String correctStart = highlightAnswers ? "<td style=\"color: green;\">" : "<td>";
        // The footer_mark div is left open here and in watermark; the last append of the method
        // closes it.
        String watermark_and_logo = "<div id=\"footer_mark\" align=\"left\"> " +
                "<img src=\"" + appIconPath + "\"" + "width=\"25px\" height=\"25px\"/> " +
                "<h5>" + escapeText(footerText) + "</h5>";
        String watermark = "<div id=\"footer_mark\" align=\"left\">" +
                "<h5>" + escapeText(footerText) + "</h5>";
        // A fixed-position overlay of appName, rotated and at 0.2 opacity.
        String appNameFooter = "<div id=\"footer\">" +
                "<p id=\"watermark\">" + escapeText(appName) + "</p>" +
                "</div>";

        // The watermark choice that follows works out as: non-premium shows it on screen but not
        // in the saved file; premium with footerEnabled shows it in both; premium without
        // footerEnabled shows it in neither. In print, footer-repeat makes the tfoot a
        // table-footer-group.
        StringBuilder content = new StringBuilder();
        content.append("<html><head> <style type=\"text/css\">" +
                "*{padding:0; margin:0;} " +
                "body{width:19.5cm; margin:0px auto;} " +
                "@media print{ .table-breaked{ page-break-before: auto;} .no-border{ border: none !important;} .footer-repeat{ display: table-footer-group;} #footer_mark{ position: fixed; display: flex; align-items: center; bottom:0; left:10px; right:0; margin: 0 auto; } }" +
                "#footer{width:100%; height:200px; top:0; bottom:10px; left:0; right:0; margin:auto; position: fixed; user-select: none;}" +
                "#watermark{opacity: 0.2; font-size:100px; transform:rotate(300deg); -webkit-transform:rotate(300deg);}" +
                ".custom-page-start{position: absolute; z-index: 5; padding-bottom:0px;}" +
                "table{width:100%; style=\"border-collapse:collapse\"; margin-bottom:0px;}" +
                "tr{padding:0px; width:100%;}" +
                (fourColumns ? "td{padding:0px; width:25%; font-size:16px;}" : "td{padding:0px; width:50%; font-size:16px;}") +
                ".qtd{text-align: left; padding-top:10px;}h2,h3,h4{text-align:center; padding:5px; margin:0px;}h5{margin-left:10px; font-family:georgia; font-size:16px; font-style:italic;}" +
                "</style></head><body>")
                .append(showWatermark ? (isPremium && footerEnabled ? appNameFooter : "") : (isPremium && !footerEnabled ? "" : appNameFooter))
                .append("<div class=\"table-breaked\" style=\"page-break-before: always;\">");

        // Exam header: school in h2, exam title in h4, subject in h3, then one row with the time
        // limit on the left and the marks on the right.
        content.append("<h2 style=\"padding-top: 20px;\">").append(escapeText(schoolName)).append("</h2>")
                .append("<h4>").append(escapeText(examTitle)).append("</h4>")
                .append("<h3>").append(escapeText(subjectName)).append("</h3>")
                .append("<table>")
                .append("<tr>")
                .append("<th align=\"left\">").append(escapeText(timeLimit)).append("</th>")
                .append("<th align=\"right\">").append(escapeText(totalMarks)).append("</th>")
                .append("</tr>")
                .append("</table>")
                .append("<hr>");

        // The header row's single empty cell leaves a blank row at the top of the question table.
        content.append("<table> " +
                "<thead> " +
                "<tr> " +
                "<td colspan=\"4\">&nbsp;</td> " +
                "</tr> " +
                "</thead> " +
                "<tbody>");
        // Questions are numbered from 1 in list order.
        int questionNumber = 1;

        // Add question rows
        for (Question que : questionBeans) {
            // Every question and option string is escaped before it goes into the markup.
            String question = escapeText(que.questions);
            String option_one = escapeText(que.optionA);
            String option_two = escapeText(que.optionB);
            String option_three = escapeText(que.optionC);
            String option_four = escapeText(que.optionD);
            // correctAns 1 to 4 selects option a to d for highlighting; any other value highlights
            // none.
            int answer = que.correctAns;

            // The question cell spans 4 or 2 columns to match the option layout.
            content.append("<th class=\"qtd\" colspan=")
                    .append(fourColumns ? "\"4\"" : "\"2\"")
                    .append(">")
                    .append(questionNumber)
                    .append(". ")
                    .append(question)
                    .append("</th>");

            // Add row for option_one and option_two
                content.append("<tr>")
                        .append(answer == 1 ? correctStart : "<td>")
                        .append(showOptionLabels ? "(a) " : "")
                        .append(option_one)
                        .append("</td>")
                        .append(answer == 2 ? correctStart : "<td>")
                        .append(showOptionLabels ? "(b) " : "")
                        .append(option_two)
                        .append("</td>")
                        .append(fourColumns ? "" : "</tr>")
                        .append(fourColumns ? "" : "<tr>");

            // In four-column mode c and d continue the row opened for a and b. In two-column mode
            // that row was already closed after b and a new one opened, so c and d form a second
            // row.
            content.append(answer == 3 ? correctStart : "<td>")
                    .append(showOptionLabels ? "(c) " : "")
                    .append(option_three)
                    .append("</td>")
                    .append(answer == 4 ? correctStart : "<td>")
                    .append(showOptionLabels ? "(d) " : "")
                    .append(option_four)
                    .append("</td>")
                    .append("</tr>");

            questionNumber++;
        }

        // The blank repeating tfoot is left out only for premium users without a text footer; it
        // keeps table rows clear of the fixed footer mark on each printed page.
        content.append("</tbody>")
                .append(isPremium && !useTextFooter ? "" :
                        "<tfoot class=\"footer-repeat\"> <td class=\"no-border\" colspan=\"4\">&nbsp;</td></tfoot>")
                .append("</table>");

        // Closes the table-breaked div.
        content.append("</div> ");

        // Non-premium gets icon plus footer text, premium with useTextFooter gets text only, and
        // other premium users get no footer mark.
        content.append(isPremium ? (useTextFooter ? watermark : "") : watermark_and_logo)
                .append("</div></body></html>");

        return content.toString();
    }


    /**
     * Binds views by hand: each required view is looked up in turn, and missingId is updated
     * before each lookup so that the exception at the end names the first view that was not found.
     * A successful bind returns early and skips the throw.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; it becomes the content view only after every lookup succeeds.
        View root = getLayoutInflater().inflate(2131492896, null, false);
        int missingId = 2131296530;
        MaterialButton downloadButton = (MaterialButton) ViewLookup.findView(2131296530, root);
        if (downloadButton != null) {
            missingId = 2131296865;
            MaterialButton settingsButton = (MaterialButton) ViewLookup.findView(2131296865, root);
            if (settingsButton != null) {
                RelativeLayout layout = (RelativeLayout) root;
                missingId = 2131296882;
                MaterialButton printButton = (MaterialButton) ViewLookup.findView(2131296882, root);
                if (printButton != null) {
                    missingId = 2131297176;
                    WebView pdfView = (WebView) ViewLookup.findView(2131297176, root);
                    if (pdfView != null) {
                        // This last view is only checked for presence and is not stored in the
                        // binding.
                        if ((LinearLayout) ViewLookup.findView(2131297182, root) != null) {
                            ActivityPdfViewBinding viewBinding = new ActivityPdfViewBinding(0);
                            viewBinding.downloadButton = downloadButton;
                            viewBinding.settingsButton = settingsButton;
                            viewBinding.printButton = printButton;
                            viewBinding.pdfView = pdfView;
                            binding = viewBinding;
                            setContentView(layout);
                            // pdfId is 0 when the extra is absent. The subject name also starts
                            // the saved file name.
                            pdfId = getIntent().getLongExtra("pdfId", 0);
                            subjectName = getIntent().getStringExtra("sub_name");
                            webView = findViewById(R.id.pdfView);

                            // The preferences, view model and loading helper must exist before
                            // either render path below runs.
                            preferenceHelper = new AppPreferences(this);
                            viewModel = new ViewModelProvider(this).get(TestViewModel.class);
                            loadingHelper = new LoadingHelper(this);


                            // footerText is only taken from storage for premium users, so
                            // non-premium pages keep the default text.
                            PdfData pdfBeans = preferenceHelper.getPdfData();
                            if (pdfBeans !=null){
                                schoolName = pdfBeans.schoolName;
                                examTitle = pdfBeans.examTitle;
                                appName = pdfBeans.watermarkText;
                                if (preferenceHelper.isPremium()){
                                    footerText = pdfBeans.footerText;
                                }
                            }

                            hiddenWebView = new WebView(this);
                            // Wide viewport with overview mode and an initial scale of 1 starts
                            // the 19.5 cm page zoomed out to fit the screen width.
                            WebSettings settings = webView.getSettings();
                            settings.setJavaScriptEnabled(true);
                            settings.setLoadWithOverviewMode(true);
                            settings.setUseWideViewPort(true);
                            webView.setPadding(0, 0, 0, 0);
                            webView.setInitialScale(1);
                            webView.setSelected(false);

                            appIconPath = "file:///android_res/drawable/app_icon.png";

                            // non-premium users see an ad before the document is rendered
                            if (!preferenceHelper.isPremium()){
                                // The loader stays up while the ad loads; rendering is left to
                                // onUserEarnedReward, which this activity receives as the reward
                                // listener.
                                loadingHelper.show();
                                AdRequest.Builder adRequest = new AdRequest.Builder();
                                RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest.build(), new AdLoadCallback(DEFAULT_MODE,this));
                            } else
                                loadHtmlIntoWebView();


                            ((MaterialButton) binding.printButton).setOnClickListener(new PdfActionListener(PdfViewActivity.this,0));
                            ((MaterialButton) binding.downloadButton).setOnClickListener(new PdfActionListener(PdfViewActivity.this,1));
                            ((MaterialButton) binding.settingsButton).setOnClickListener(new PdfActionListener(PdfViewActivity.this,2));
                            // Returning here skips the missing-view exception below.
                            return;
                        }
                        missingId = 2131297182;
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the error message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only request code 1 is handled, and only the first grant result is checked. On a grant the
     * user is told to tap again, because the action is not retried here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reset first so that a refused later request clears an earlier grant.
        permissionGranted = false;
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
            ToastHelper.success(Toast.LENGTH_SHORT, PdfViewActivity.this, "Click again").show();
        }
    }

    //report the state of the pending print job
    @Override
    public void onResume() {
        super.onResume();
        // Checks run in a fixed order with completed first; a job in none of these states shows no
        // message but still clears the flag.
        if (printJob != null && printPending) {
            if (printJob.isCompleted())
                Toast.makeText(PdfViewActivity.this, "Download Successfully", Toast.LENGTH_SHORT).show();
            else if (printJob.isStarted())
                Toast.makeText(PdfViewActivity.this, "Started", Toast.LENGTH_SHORT).show();
            else if (printJob.isBlocked())
                Toast.makeText(PdfViewActivity.this, "Blocked", Toast.LENGTH_SHORT).show();
            else if (printJob.isCancelled())
                Toast.makeText(PdfViewActivity.this, "Cancelled", Toast.LENGTH_SHORT).show();
            else if (printJob.isFailed())
                Toast.makeText(PdfViewActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            else if (printJob.isQueued())
                Toast.makeText(PdfViewActivity.this, "Queued", Toast.LENGTH_SHORT).show();
            printPending = false;
        }
    }

    /**
     * Saves the saved-file variant (showWatermark true) into Documents/Test Maker/Pdf under
     * external storage. The loader shown here is dismissed in this method only when an exception
     * is caught.
     */
    public void savePdf() {
        loadingHelper.show();
        String content = buildHtml(pdfId, true);

        long timeMillis = System.currentTimeMillis();

        String filePath = Environment.getExternalStorageDirectory() + File.separator + "Documents" + File.separator
                + "Test Maker" + File.separator + "Pdf";

        File folder = new File(filePath); // pass the folder name in the constructor

        if (!folder.exists()) {
            folder.mkdirs(); // create the folder if it doesn't exist
        }

        try {
            PdfConverter generator;
            // lazily create the shared converter instance
            synchronized (PdfConverter.class) {
                if (PdfConverter.instance == null) {
                    PdfConverter.instance = new PdfConverter();
                }
                generator = PdfConverter.instance;
            }
            // Subject plus current milliseconds, e.g. "English" and 1234 give English1234.pdf, so
            // repeated saves get distinct names.
            String pdfFileName = subjectName+timeMillis+".pdf";
            File pdfFile = new File(folder, pdfFileName);
            generator.convert(this, content, pdfFile);

            // The converted file is handed to a TaskRunnable on the main thread 3000 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(6, this, pdfFile), 3000);

        } catch (Exception e) {
            // On any failure the loader is dismissed and the exception message is shown.
            loadingHelper.dismiss();
            ToastHelper.error(this, "Error.. "+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
