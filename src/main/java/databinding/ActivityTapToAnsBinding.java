/*
 * Holds the views of the tap-to-answer quiz screen as final fields, nearly all of them handed in
 * by a caller that has already looked them up. Several views are stored under two field names, so
 * code using either name reaches the same object. The question counter and the timer are not
 * passed in; the constructor finds them by id inside root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.R;

/** Binding of activity_tap_to_ans; TapToAnsActivity looks the views up and passes them in. */
public final class ActivityTapToAnsBinding {
    public final ConstraintLayout root;
    public final MaterialDivider adDivider;
    public final FrameLayout adContainer;
    /**
     * btnNext is not a parameter; the constructor sets it to the same button as nextButton.
     */
    public final MaterialButton favoriteButton, nextButton, btnNext, secondaryButton, tertiaryButton, bottomButton;
    public final LinearLayout markingLayout, optionsLayout;
    /**
     * tvQuestionCount and tvTimer come from root's view tree rather than from the caller.
     */
    public final TextView rightAnswerView, wrongAnswerView, positiveMarkText, negativeMarkText, tvQuestionCount, tvTimer;
    /**
     * tvOptionA to tvOptionD are the same four views as optionOneText to optionFourText, not
     * separate views.
     */
    public final MaterialTextView optionOneText, optionTwoText, optionThreeText, optionFourText, questionText,
            tvOptionA, tvOptionB, tvOptionC, tvOptionD;
    public final MaterialToolbar toolbar;

    public ActivityTapToAnsBinding(ConstraintLayout root, MaterialDivider adDivider, FrameLayout adContainer,
            MaterialButton favoriteButton, LinearLayout markingLayout, TextView rightAnswerView, TextView wrongAnswerView,
            MaterialTextView optionOneText, MaterialTextView optionTwoText, MaterialTextView optionThreeText,
            MaterialTextView optionFourText, MaterialTextView questionText, MaterialButton nextButton,
            LinearLayout optionsLayout, MaterialButton secondaryButton, TextView positiveMarkText, TextView negativeMarkText,
            MaterialButton tertiaryButton, MaterialToolbar toolbar, MaterialButton bottomButton) {
        this.root = root;
        this.adDivider = adDivider;
        this.adContainer = adContainer;
        this.favoriteButton = favoriteButton;
        this.markingLayout = markingLayout;
        this.rightAnswerView = rightAnswerView;
        this.wrongAnswerView = wrongAnswerView;
        // Each chained assignment stores one view under two names, so text set through tvOptionA
        // shows in optionOneText, and so on for B to D.
        this.optionOneText = tvOptionA = optionOneText;
        this.optionTwoText = tvOptionB = optionTwoText;
        this.optionThreeText = tvOptionC = optionThreeText;
        this.optionFourText = tvOptionD = optionFourText;
        this.questionText = questionText;
        // nextButton and btnNext are one button, so a click listener set through one name replaces
        // any listener set through the other.
        this.nextButton = btnNext = nextButton;
        this.optionsLayout = optionsLayout;
        this.secondaryButton = secondaryButton;
        this.positiveMarkText = positiveMarkText;
        this.negativeMarkText = negativeMarkText;
        this.tertiaryButton = tertiaryButton;
        this.toolbar = toolbar;
        this.bottomButton = bottomButton;
        // Found with findViewById on root, so root must already hold its children when the binding
        // is built; findViewById returns null if no descendant has the id.
        tvQuestionCount = root.findViewById(R.id.tv_question_count);
        tvTimer = root.findViewById(R.id.tv_timer);
    }
}
