/*
 * Holds the seven text views of one review row and applies colour and icon marks to the options
 * for QuizAnswerAdapter's review mode. highlightCorrect marks one option by its one-based number
 * and resets the other three through resetOption. Because of this, calling it on a recycled row
 * clears the marks left from an earlier bind.
 */
package quiz.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quiz.creator.question.testmaker.R;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public final TextView statusText;
    public final TextView questionText;
    public final TextView numberText;
    public final TextView option1Text;
    public final TextView option2Text;
    public final TextView option3Text;
    public final TextView option4Text;
    public final QuizAnswerAdapter adapter;

    /**
     * The views are found once, here, so each bind only sets text and colours; findViewById
     * returns null for any ID that the inflated layout lacks.
     */
    public ReviewViewHolder(QuizAnswerAdapter quizAnswerAdapter, View view) {
        super(view);
        this.adapter = quizAnswerAdapter;
        this.questionText = view.findViewById(R.id.reviewQuestion);
        this.option1Text = view.findViewById(R.id.reviewOption1);
        this.option2Text = view.findViewById(R.id.reviewOption2);
        this.option3Text = view.findViewById(R.id.reviewOption3);
        this.option4Text = view.findViewById(R.id.reviewOption4);
        this.numberText = view.findViewById(R.id.questionNumber);
        this.statusText = view.findViewById(R.id.answerStatus);
    }

    /**
     * Takes a one-based option number; any value outside 1 to 4 resets all four options. The icon
     * goes in the end (right) drawable slot. For example, option 3 colours option3Text, gives it
     * the icon, and resets options 1, 2 and 4.
     */
    public final void highlightCorrect(int option, int color, int icon) {
        if (option == 1) {
            this.option1Text.setTextColor(color);
            this.option1Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        } else {
            resetOption(this.option1Text);
        }
        if (option == 2) {
            this.option2Text.setTextColor(color);
            this.option2Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        } else {
            resetOption(this.option2Text);
        }
        if (option == 3) {
            this.option3Text.setTextColor(color);
            this.option3Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        } else {
            resetOption(this.option3Text);
        }
        if (option == 4) {
            this.option4Text.setTextColor(color);
            this.option4Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        } else {
            resetOption(this.option4Text);
        }
    }

    /**
     * Restores a colour resolved from the adapter's activity and clears all four compound
     * drawables, because a resource ID of 0 means no drawable.
     */
    public final void resetOption(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this.adapter.context, 2131100700));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
