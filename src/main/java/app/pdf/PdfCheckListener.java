package app.pdf;

import android.widget.CompoundButton;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.PdfViewActivity;

/**
 * Holds the activity and an option index 0–4, one per settings checkbox.
 * The indexes are: four columns, option labels, answers shown, text footer, footer.
 */
public final class PdfCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final PdfViewActivity activity;

    public PdfCheckListener(PdfViewActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (position) {
            case 0:
                activity.fourColumns = checked;
                break;
            case 1:
                activity.showOptionLabels = checked;
                break;
            case 2:
                activity.highlightAnswers = checked;
                break;
            case 3:
                activity.useTextFooter = checked;
                break;
            default:
                activity.footerEnabled = checked;
        }
    }
}
