/*
 * One click listener class for TapToAnsActivity, where kind picks the action. Kinds 0 to 6 are the
 * toolbar and dialog buttons, and any other kind handles a tap on one of the option views. An
 * option tap locks the options, finds where the correct answer sits among the displayed children
 * and colours the tapped view, and sometimes the correct one. It then writes the on-screen layout
 * back into the shared AppUtils.selectedQuestions entry with status 2. One second later a
 * TapToAnsDelayedAction either moves on or re-enables the options.
 */
package app.quiz.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Activity.SettingActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import java.util.Collections;

public final class TapToAnsClickListener implements View.OnClickListener {
    public final int kind;
    public final TapToAnsActivity activity;

    public TapToAnsClickListener(TapToAnsActivity tapToAnsActivity, int kind) {
        this.kind = kind;
        this.activity = tapToAnsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TapToAnsActivity tapToAnsActivity = this.activity;
        switch (this.kind) {
            case 0:
                tapToAnsActivity.showFolderChooser(tapToAnsActivity.isFavorite);
                return;
            case 1:
                // The number list is refreshed before the dialog opens, so it reflects statuses
                // changed since it was last drawn.
                tapToAnsActivity.numberAdapter.notifyDataSetChanged();
                tapToAnsActivity.resultDialog.show();
                return;
            case 2:
                tapToAnsActivity.showExitDialog("Cancel");
                return;
            case 3:
                tapToAnsActivity.showExitDialog("Exit Test");
                return;
            case 4:
                // A skip records the answer as 3, locks the options and sets status 1, the same
                // value PagerScrollListener gives a question that was only seen. The next question
                // then loads at once.
                tapToAnsActivity.recordAnswer(3);
                tapToAnsActivity.setOptionsClickable(false, false);
                AppUtils.selectedQuestions.get(tapToAnsActivity.currentIndex).status = 1;
                tapToAnsActivity.nextQuestion();
                return;
            case 5:
                tapToAnsActivity.startActivity(new Intent(tapToAnsActivity, SettingActivity.class)
                        .putExtra("intent", "ansActivity"));
                return;
            case 6:
                tapToAnsActivity.resultDialog.dismiss();
                return;
            default:
                // The options are locked first, so further taps are not taken as answers while
                // this one is being shown.
                tapToAnsActivity.setOptionsClickable(false, false);
                // This is the index among the parent's children; child 0 holds the question, so
                // option taps give 1 to 4.
                int selectedIndex = ((ViewGroup) view.getParent()).indexOfChild(view);
                MaterialTextView clickedView = (MaterialTextView) view;
                // optionOrder is reshuffled now, ahead of the next question's reveal, which reads
                // it in DialogDismissAction when the "option" preference is on; the current layout
                // is already on screen.
                Collections.shuffle(tapToAnsActivity.optionOrder);
                SharedPreferences preferences = AppPreferences.getPreferences(tapToAnsActivity);
                // "showAns" defaults to true, so feedback colours appear unless the setting was
                // turned off.
                boolean showAnswer = preferences.getBoolean("showAns", true);
                String correctText = "";
                int answerNumber = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).correctAns;
                // correctAns values 1 to 4 select optionA to optionD; any other value leaves
                // correctText empty.
                if (answerNumber != 1) {
                    if (answerNumber != 2) {
                        if (answerNumber != 3) {
                            if (answerNumber == 4) {
                                correctText = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionD;
                            }
                        } else {
                            correctText = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionC;
                        }
                    } else {
                        correctText = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionB;
                    }
                } else {
                    correctText = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionA;
                }
                // position of the correct option among children 1..4 of the options layout
                int correctIndex = 0;
                // The correct option is found by matching text. For example, if optionC is correct
                // and displayed in child 2, correctIndex becomes 2. With duplicate texts the last
                // match wins, and with no match it stays 0.
                for (int child = 1; child < 5; child++) {
                    if (correctText.equals(((MaterialTextView) tapToAnsActivity.binding.optionsLayout.getChildAt(child)).getText().toString())) {
                        correctIndex = child;
                    }
                }
                if (showAnswer) {
                    // Correctness is judged by text, not by position, so any option whose text
                    // equals the correct one counts as right.
                    if (clickedView.getText().toString().equals(correctText)) {
                        tapToAnsActivity.recordAnswer(1);
                        clickedView.setTextColor(ContextCompat.getColor(tapToAnsActivity, R.color.white));
                        clickedView.setBackgroundResource(R.drawable.right_ans_circle);
                        tapToAnsActivity.binding.rightAnswerView.startAnimation(AnimationUtils.loadAnimation(tapToAnsActivity, R.anim.shake));
                    } else {
                        // On a wrong tap the child at correctIndex is also coloured as the right
                        // answer, so both show at once.
                        tapToAnsActivity.recordAnswer(2);
                        clickedView.setTextColor(ContextCompat.getColor(tapToAnsActivity, R.color.white));
                        clickedView.setBackgroundResource(R.drawable.wrong_ans_circle);
                        tapToAnsActivity.binding.wrongAnswerView.startAnimation(AnimationUtils.loadAnimation(tapToAnsActivity, R.anim.shake));
                        MaterialTextView correctView = (MaterialTextView) tapToAnsActivity.binding.optionsLayout.getChildAt(correctIndex);
                        correctView.setTextColor(ContextCompat.getColor(tapToAnsActivity, R.color.white));
                        correctView.setBackgroundResource(R.drawable.right_ans_circle);
                    }
                } else {
                    // With feedback off the answer is recorded as 3, and the tapped view only gets
                    // a neutral background.
                    tapToAnsActivity.recordAnswer(3);
                    clickedView.setBackgroundResource(R.drawable.answer_bg);
                }
                // The entry's options are overwritten with the texts now in tvOptionA to
                // tvOptionD. correctAns and selectedAns are then replaced by child positions from
                // this screen.
                AppUtils.selectedQuestions.get(tapToAnsActivity.currentIndex).optionA = tapToAnsActivity.binding.tvOptionA.getText().toString();
                AppUtils.selectedQuestions.get(tapToAnsActivity.currentIndex).optionB = tapToAnsActivity.binding.tvOptionB.getText().toString();
                AppUtils.selectedQuestions.get(tapToAnsActivity.currentIndex).optionC = tapToAnsActivity.binding.tvOptionC.getText().toString();
                AppUtils.selectedQuestions.get(tapToAnsActivity.currentIndex).optionD = tapToAnsActivity.binding.tvOptionD.getText().toString();
                AppUtils.selectedQuestions.get(tapToAnsActivity.currentIndex).correctAns = correctIndex;
                AppUtils.selectedQuestions.get(tapToAnsActivity.currentIndex).selectedAns = selectedIndex;
                AppUtils.selectedQuestions.get(tapToAnsActivity.currentIndex).status = 2;
                // With autoNext the next question loads after one second. Otherwise the button
                // reads Next, and action 1 re-enables the options after one second.
                if (tapToAnsActivity.autoNext) {
                    new Handler(Looper.getMainLooper()).postDelayed(new TapToAnsDelayedAction(tapToAnsActivity, 0), 1000L);
                } else {
                    tapToAnsActivity.binding.btnNext.setText(R.string.next);
                    new Handler(Looper.getMainLooper()).postDelayed(new TapToAnsDelayedAction(tapToAnsActivity, 1), 1000L);
                }
                return;
        }
    }
}
