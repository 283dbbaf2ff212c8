/*
 * Animator listener that drives TapToAnsActivity's staggered reveal of a question and its four
 * options, using revealIndex, optionOrder and currentIndex held on the activity. For kind 0, each
 * animation start picks the text for the optionsLayout child at revealIndex, calls animateView(0,
 * ...) on that child and advances revealIndex. This chains the reveals through children 0 to 4 and
 * then stops. When an animation ends, its text is written into the view, the question counter is
 * refreshed and animateView(1, ...) runs. Any other kind does nothing.
 */
package app.quiz.callbacks;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;

import java.util.ArrayList;

public final class DialogDismissAction implements Animator.AnimatorListener {
    public final TapToAnsActivity activity;
    public final int kind;
    public final View view;
    public final String text;

    public DialogDismissAction(TapToAnsActivity tapToAnsActivity, int kind, View view, String text) {
        this.activity = tapToAnsActivity;
        this.kind = kind;
        this.view = view;
        this.text = text;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        String text = this.text;
        View view = this.view;
        TapToAnsActivity tapToAnsActivity = this.activity;
        if (this.kind == 0) {
            // A view that is not a MaterialTextView throws ClassCastException, which is swallowed;
            // the text and counter are then skipped, but the tag and the second animation still
            // happen.
            try {
                ((MaterialTextView) view).setText(text);
                // The counter is one-based, so currentIndex 4 with 10 questions reads "5/10".
                tapToAnsActivity.binding.tvQuestionCount.setText(tapToAnsActivity.currentIndex + 1 + "/" + tapToAnsActivity.questions.size());
            } catch (ClassCastException e) {
            }
            // The tag carries the shown text along with the view before the view is passed to
            // animateView.
            view.setTag(text);
            tapToAnsActivity.animateView(1, view, text);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.kind == 0) {
            TapToAnsActivity tapToAnsActivity = this.activity;
            // reveal the question (child 0) and then the four options one by one
            if (tapToAnsActivity.revealIndex < 5) {
                String text = "";
                // With the "option" preference on (default off), option k goes to the child whose
                // number equals optionOrder.get(k). For example, with optionOrder [3, 1, 4, 2],
                // child 1 gets optionB and child 3 gets optionA; a child that matches no entry
                // gets the empty string.
                if (AppPreferences.getPreferences(tapToAnsActivity).getBoolean("option", false)) {
                    int index = tapToAnsActivity.revealIndex;
                    if (index == 0) {
                        text = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).questions;
                    } else {
                        ArrayList optionOrder = tapToAnsActivity.optionOrder;
                        if (index == ((Integer) optionOrder.get(0)).intValue()) {
                            text = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionA;
                        } else if (tapToAnsActivity.revealIndex == ((Integer) optionOrder.get(1)).intValue()) {
                            text = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionB;
                        } else if (tapToAnsActivity.revealIndex == ((Integer) optionOrder.get(2)).intValue()) {
                            text = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionC;
                        } else if (tapToAnsActivity.revealIndex == ((Integer) optionOrder.get(3)).intValue()) {
                            text = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionD;
                        }
                    }
                } else {
                    // Without the preference each child shows a fixed option: child 1 shows
                    // optionA through to child 4 showing optionD.
                    int position = tapToAnsActivity.revealIndex;
                    if (position == 0) {
                        text = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).questions;
                    } else if (position == 1) {
                        text = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionA;
                    } else if (position == 2) {
                        text = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionB;
                    } else if (position == 3) {
                        text = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionC;
                    } else if (position == 4) {
                        text = tapToAnsActivity.questions.get(tapToAnsActivity.currentIndex).optionD;
                    }
                }
                tapToAnsActivity.animateView(0, tapToAnsActivity.binding.optionsLayout.getChildAt(tapToAnsActivity.revealIndex), text);
                // revealIndex is advanced after the call, so the next start handled by this
                // listener picks the following child.
                tapToAnsActivity.revealIndex++;
            }
        }
    }
}
