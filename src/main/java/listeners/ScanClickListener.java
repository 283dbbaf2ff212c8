/*
 * Dispatches the editor screen's button clicks by the kind given at construction and acts on
 * fields of the owning ScanEditActivity. The Done and make-questions paths both fire the toolbar's
 * textEditor menu item, so the real work runs in the activity's menu handler, as if that item were
 * tapped.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.R;

/**
 * Clicks of the text editor: 0 back, 1 the top panel's Done (closes it and goes on to the
 * preview once an option count is chosen), 2 make questions, 3 speech input (result code 555).
 */
public final class ScanClickListener implements View.OnClickListener {
    public final ScanEditActivity activity;
    public final int kind;

    public ScanClickListener(ScanEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.viewBinding.topPanel.setVisibility(View.GONE);
                // An optionCount of -1 means no option count is chosen, so Done then only hides
                // the panel; otherwise it also fires the textEditor item.
                if (activity.optionCount != -1)
                    activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.textEditor, 0);
                break;
            case 2:
                activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.textEditor, 0);
                break;
            // Every kind above 2 takes this branch, not only 3. The intent asks for free-form
            // speech in the language mapped from the editor's languageIndex.
            default:
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, QuestionAddActivity.getLanguageCode(activity.languageIndex));
                try {
                    // The recognised text comes back to the activity's result callback under
                    // request code 555.
                    activity.startActivityForResult(intent, 555);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Speech input is not available", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
