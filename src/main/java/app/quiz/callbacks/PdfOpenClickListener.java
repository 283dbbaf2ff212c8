/*
 * Opens PdfViewActivity for an entry chosen in FavoriteActivity, passing pdfId and the entry's
 * testTitle as extras. This happens only when the shared counter is above zero. Otherwise it shows
 * a No Questions toast and leaves the dialog open.
 */
package app.quiz.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;

import androidx.appcompat.app.AlertDialog;
import model.QuestionEntry;

import java.util.concurrent.atomic.AtomicInteger;

public final class PdfOpenClickListener implements View.OnClickListener {

    public final FavoriteActivity activity;
    /**
     * Read at click time, so a value stored by other code after this listener is built still
     * decides whether the PDF opens.
     */
    public final AtomicInteger count;
    public final AlertDialog dialog;
    public final long pdfId;
    public final QuestionEntry subject;

    public PdfOpenClickListener(
            FavoriteActivity favoriteActivity,
            AtomicInteger atomicInteger,
            AlertDialog sheetDialog,
            long pdfId,
            QuestionEntry subjectTitle) {

        this.activity = favoriteActivity;
        this.count = atomicInteger;
        this.dialog = sheetDialog;
        this.pdfId = pdfId;
        this.subject = subjectTitle;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;

        if (count.get() > 0) {
            dialog.dismiss();
            context.startActivity(new Intent(context, PdfViewActivity.class).putExtra("pdfId", pdfId).putExtra("sub_name", subject.testTitle));
        } else {
            Toast.makeText(context, "No Questions.", Toast.LENGTH_SHORT).show();
        }
    }
}
