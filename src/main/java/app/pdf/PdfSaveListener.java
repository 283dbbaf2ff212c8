package app.pdf;

import android.content.SharedPreferences;
import android.view.View;

import app.backup.BackupManager;
import app.data.PdfData;
import app.dialog.QuizDialog;
import app.errors.WrappedException;
import app.json.GsonHelper;
import app.stream.JsonStreamWriter;

import com.google.android.material.textfield.TextInputEditText;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;

import java.io.IOException;
import java.io.StringWriter;

public final class PdfSaveListener implements View.OnClickListener {
    public final PdfViewActivity activity;
    public final BackupManager dialogViews;
    public final boolean saveTitle;
    public final PdfData pdfData;
    public final QuizDialog dialog;

    public PdfSaveListener(PdfViewActivity activity, BackupManager dialogViews, boolean saveTitle, PdfData pdfData, QuizDialog dialog) {
        this.activity = activity;
        this.dialogViews = dialogViews;
        this.saveTitle = saveTitle;
        this.pdfData = pdfData;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
       int defaultMode = PdfViewActivity.DEFAULT_MODE;
        PdfViewActivity activity = this.activity;
        BackupManager dialogViews = this.dialogViews;
        // Text fields are trimmed, so saved values never carry leading or trailing blanks.
        activity.title = ((TextInputEditText) dialogViews.titleInput).getText().toString().trim();
        activity.subtitle = ((TextInputEditText) dialogViews.subtitleInput).getText().toString().trim();
        activity.header = ((TextInputEditText) dialogViews.headerInput).getText().toString().trim();
        activity.subheader = ((TextInputEditText) dialogViews.subheaderInput).getText().toString().trim();
        activity.note = ((TextInputEditText) dialogViews.noteInput).getText().toString().trim();
        activity.footer = ((TextInputEditText) dialogViews.footerInput).getText().toString().trim();
        PdfData pdfData = this.pdfData;
        // footerText is taken, untrimmed, only when saveTitle is true (the premium flag passed
        // in). Otherwise the previous value is kept.
        if (saveTitle) {
            activity.footerText = ((TextInputEditText) dialogViews.footerTextInput).getText().toString();
            pdfData.footerText = activity.footerText;
        }
        // Only footer, title, subtitle and footerText are persisted. Header, subheader and note
        // stay only on the activity.
        pdfData.footer = activity.footer;
        pdfData.title = activity.title;
        pdfData.subtitle = activity.subtitle;
        AppPreferences appPreferences = activity.preferenceHelper;
        // The JSON is stored under key "pdf" in the "pdf_data" preferences file, separate from the
        // permission flag's file.
        SharedPreferences.Editor edit = (appPreferences.sharedPreferences = appPreferences.context.getSharedPreferences("pdf_data", 0)).edit();
        appPreferences.editor = edit;
        // Serialize the PDF settings to JSON before storing them.
        GsonHelper gsonHelper = new GsonHelper(4);
        StringWriter writer = new StringWriter();
        try {
            if (false) {
                throw (IOException) null;
            }
            JsonStreamWriter jsonWriter = new JsonStreamWriter(writer);
            jsonWriter.serializeNulls = gsonHelper.serializeNulls;
            // Strict, non-HTML-escaped output keeps characters such as < and & literal in the
            // stored JSON.
            jsonWriter.lenient = false;
            jsonWriter.htmlSafe = false;
            gsonHelper.writeJson(pdfData, PdfData.class, jsonWriter);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, because onClick cannot declare it.
            throw new WrappedException(16, e);
        }
        appPreferences.editor.putString("pdf", writer.toString());
        appPreferences.editor.apply();
        // The sheet closes before the page is reloaded with the new settings.
        dialog.dismiss();
        activity.loadHtmlIntoWebView();
    }
}
