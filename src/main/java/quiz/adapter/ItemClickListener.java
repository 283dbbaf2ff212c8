/*
 * Sends a tap on a quiz-set card to the main activity's item menu, passing the bound TestWithCount
 * and going through holder.adapter.activity. QuizSetAdapter gives the card body mode 0, which
 * passes true, and the card's button mode 1, which passes false.
 */
package quiz.adapter;

import android.view.View;

import model.TestWithCount;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final CardViewHolder holder;

    public final TestWithCount quizSet;

    public ItemClickListener(CardViewHolder holder, TestWithCount quizSet, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.quizSet = quizSet;
    }

    @Override
    public void onClick(View view) {
        // Only mode 0 passes true; every other mode value passes false.
        switch (this.mode) {
            case 0:
                holder.adapter.activity.showItemMenu(true, view, quizSet);
                break;
            default:
                holder.adapter.activity.showItemMenu(false, view, quizSet);
        }
    }
}
