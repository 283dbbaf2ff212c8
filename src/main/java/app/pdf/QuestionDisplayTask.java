/*
 * Runs on the question editor in one of two modes. Mode 0 dismisses the loading helper and shows
 * the shared interstitial ad if one is loaded, attaching lifecycle callback mode 5; with no ad, it
 * finishes the activity. Any other mode shows pendingItems at indexPos in the form, then advances
 * indexPos so it points one past the shown question. QuestionButtonListener relies on that offset
 * for both its save bound check and its previous-question lookup.
 */
package app.pdf;

import app.listeners.AdLifecycleCallback;
import model.Question;
import toast.ToastHelper;

import android.view.View;
import android.widget.RadioGroup;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class QuestionDisplayTask implements Runnable {

    public final int mode;
    public final QuestionAddActivity activity;

    public QuestionDisplayTask(QuestionAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        QuestionAddActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.helper.dismiss();
                InterstitialAd ad = AdsManager.interstitialAd;
                if (ad != null) {
                    ad.show(activity);
                    // The callback is set on the same shared ad just after show is called.
                    AdsManager.interstitialAd.setFullScreenContentCallback(new AdLifecycleCallback(5, activity));
                } else activity.finish();
                break;

            default:
                // The task may run after the activity has begun finishing, so it returns without
                // touching any views.
                if (activity.isFinishing() || activity.isDestroyed()) return;

                ArrayList<Question> pendingItems = activity.pendingItems;
                // With nothing to show, only the loading helper is dismissed.
                if (pendingItems.isEmpty()) {
                    activity.helper.dismiss();
                    return;
                }

                // Visibility is decided from indexPos before the negative clamp below, so any
                // value of 0 or less hides the button.
                activity.binding.previousButton.setVisibility(activity.indexPos > 0 ? View.VISIBLE : View.GONE);
                if (activity.indexPos < 0) activity.indexPos = 0;
                // Once indexPos reaches the list size, the end toast is shown instead and indexPos
                // is left as it is.
                if (activity.indexPos < pendingItems.size()) {
                    // Subtitle is one-based, e.g. indexPos 0 with questionCount 10 shows "1-10".
                    activity.binding.toolbar.setSubtitle((activity.indexPos + 1) + "-" + activity.questionCount);

                    Question question = pendingItems.get(activity.indexPos);
                    if (question == null) return;
                    activity.shownQuestionId = question.questionId;
                    activity.shownQuizCatId = question.quizCatId;
                    activity.binding.questionInput.setText(question.questions != null ? question.questions : "");
                    activity.binding.option1Input.setText(question.optionA != null ? question.optionA : "");
                    activity.binding.option2Input.setText(question.optionB != null ? question.optionB : "");
                    activity.binding.option3Input.setText(question.optionC != null ? question.optionC : "");
                    activity.binding.option4Input.setText(question.optionD != null ? question.optionD : "");
                    int selected = question.correctAns;
                    RadioGroup radioGroup = activity.binding.answerGroup;
                    // Clearing first means a correctAns outside 1 to 4 leaves no radio checked.
                    radioGroup.clearCheck();
                    switch (selected) {
                        case 1:
                            activity.binding.option1Radio.setChecked(true);
                            break;
                        case 2:
                            activity.binding.option2Radio.setChecked(true);
                            break;
                        case 3:
                            activity.binding.option3Radio.setChecked(true);
                            break;
                        case 4:
                            activity.binding.option4Radio.setChecked(true);
                            break;
                    }

                    // Showing item 0 leaves indexPos at 1, the one-past offset the button listener
                    // expects.
                    activity.indexPos++;

                } else ToastHelper.error(activity, "Question End..", 1).show();
                // The helper is dismissed whether a question was shown or the end toast appeared.
                activity.helper.dismiss();
                break;
        }
    }
}
