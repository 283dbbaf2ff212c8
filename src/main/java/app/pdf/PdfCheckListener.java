package app.pdf;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;

/**
 * Holds the activity and an option index 0–4, one per settings checkbox.
 */
public final class PdfCheckListener {
    public final int position;
    public final PdfViewActivity activity;

    public PdfCheckListener(PdfViewActivity activity, int i) {
        this.position = i;
        this.activity = activity;
    }
}
