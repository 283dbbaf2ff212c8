/*
 * Inflates the question-editing screen and exposes its toolbar, the question field, four answer
 * fields with their layouts, the radio group that marks the correct answer, and four buttons. The
 * constructor finds every view by id under root. Two views are stored under a second name each:
 * the answer fields and the first button. This lets callers that use either naming scheme reach
 * the same widgets.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.R;

/** Binding of activity_question_add: the question, four answers and the correct-answer radios. */
public final class QuestionAddBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final TextInputLayout questionLayout, answerALayout, answerBLayout, answerCLayout, answerDLayout;
    public final TextInputEditText questionInput, answerAInput, answerBInput, answerCInput, answerDInput;
    /** The answer fields again, under the names the question listeners read. */
    public final TextInputEditText option1Input, option2Input, option3Input, option4Input;
    public final RadioGroup answerGroup;
    public final MaterialRadioButton option1Radio, option2Radio, option3Radio, option4Radio;
    public final MaterialButton submitButton, buttonOne, buttonTwo, buttonThree;
    /** buttonOne is the previous-question button. */
    public final MaterialButton previousButton;

    /**
     * Private: bindings are made only through inflate, which supplies the inflated root.
     */
    private QuestionAddBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        questionLayout = root.findViewById(R.id.questionLayout);
        answerALayout = root.findViewById(R.id.answerALayout);
        answerBLayout = root.findViewById(R.id.answerBLayout);
        answerCLayout = root.findViewById(R.id.answerCLayout);
        answerDLayout = root.findViewById(R.id.answerDLayout);
        questionInput = root.findViewById(R.id.questionInput);
        // Each answer field is stored under two names, answerXInput and optionNInput, with A to D
        // matching 1 to 4; text typed into one is the text read through the other.
        option1Input = answerAInput = root.findViewById(R.id.answerAInput);
        option2Input = answerBInput = root.findViewById(R.id.answerBInput);
        option3Input = answerCInput = root.findViewById(R.id.answerCInput);
        option4Input = answerDInput = root.findViewById(R.id.answerDInput);
        // answerGroup holds option1Radio to option4Radio; which radio is checked is how the screen
        // records the correct answer.
        answerGroup = root.findViewById(R.id.answerGroup);
        option1Radio = root.findViewById(R.id.option1Radio);
        option2Radio = root.findViewById(R.id.option2Radio);
        option3Radio = root.findViewById(R.id.option3Radio);
        option4Radio = root.findViewById(R.id.option4Radio);
        submitButton = root.findViewById(R.id.submitButton);
        // previousButton and buttonOne are one button, so a listener set through either name
        // replaces the other's.
        previousButton = buttonOne = root.findViewById(R.id.buttonOne);
        buttonTwo = root.findViewById(R.id.buttonTwo);
        buttonThree = root.findViewById(R.id.buttonThree);
    }

    /**
     * Inflated with no parent and not attached; the cast needs the layout's top view to be a
     * LinearLayout, and the caller passes getRoot() to setContentView or a dialog.
     */
    public static QuestionAddBinding inflate(LayoutInflater inflater) {
        return new QuestionAddBinding((LinearLayout) inflater.inflate(R.layout.activity_question_add, null, false));
    }

    public View getRoot() {
        return root;
    }
}
