/*
 * Runs when the save button of the PDF settings sheet is tapped. It copies the sheet's text
 * inputs, trimmed, into the activity's fields, copies some of them into the PdfData, stores that
 * object as JSON, then closes the sheet and reloads the preview. The inputs arrive through the
 * BackupManager holder built in PdfActionListener and are read by the holder's field names. The
 * activity fields are set before loadHtmlIntoWebView runs, so the reload sees the new values.
 */
package app.pdf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.backup.BackupManager;
import model.PdfData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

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
    public final BottomSheetDialog dialog;

    public PdfSaveListener(PdfViewActivity activity, BackupManager dialogViews, boolean saveTitle, PdfData pdfData, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialogViews = dialogViews;
        this.saveTitle = saveTitle;
        this.pdfData = pdfData;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PdfViewActivity activity = this.activity;
        BackupManager dialogViews = this.dialogViews;
        activity.schoolName = ((TextInputEditText) dialogViews.titleInput).getText().toString().trim();
        activity.examTitle = ((TextInputEditText) dialogViews.subtitleInput).getText().toString().trim();
        activity.subjectName = ((TextInputEditText) dialogViews.headerInput).getText().toString().trim();
        activity.timeLimit = ((TextInputEditText) dialogViews.subheaderInput).getText().toString().trim();
        activity.totalMarks = ((TextInputEditText) dialogViews.noteInput).getText().toString().trim();
        activity.appName = ((TextInputEditText) dialogViews.footerInput).getText().toString().trim();
        PdfData pdfData = this.pdfData;
        // saveTitle carries the premium flag. Only when it is true is the untrimmed footer text
        // copied to the activity and the PdfData; otherwise neither is changed.
        if (saveTitle) {
            activity.footerText = ((TextInputEditText) dialogViews.footerTextInput).getText().toString();
            pdfData.footerText = activity.footerText;
        }
        pdfData.watermarkText = activity.appName;
        pdfData.schoolName = activity.schoolName;
        pdfData.examTitle = activity.examTitle;
        AppPreferences appPreferences = activity.preferenceHelper;
        // Switches the shared preferences helper to the pdf_data file; its sharedPreferences and
        // editor fields stay pointed there afterwards.
        SharedPreferences.Editor edit = (appPreferences.sharedPreferences = appPreferences.context.getSharedPreferences("pdf_data", Context.MODE_PRIVATE)).edit();
        appPreferences.editor = edit;
        // Serialize the PDF settings to JSON before storing them.
        Gson gsonHelper = new Gson();
        StringWriter writer = new StringWriter();
        try {
            if (false) {
                throw (IOException) null;
            }
            // Gson writes through an explicit JsonWriter: nulls follow the Gson instance's
            // setting, and HTML characters such as < are not escaped.
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.setSerializeNulls(gsonHelper.serializeNulls());
            jsonWriter.setLenient(false);
            jsonWriter.setHtmlSafe(false);
            gsonHelper.toJson(pdfData, PdfData.class, jsonWriter);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        // The JSON is stored under key pdf, and apply() writes it asynchronously.
        appPreferences.editor.putString("pdf", writer.toString());
        appPreferences.editor.apply();
        dialog.dismiss();
        activity.loadHtmlIntoWebView();
    }
}
