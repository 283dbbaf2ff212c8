package adapter;

import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;

/** The question-number list of tap-to-answer mode: the grid, shown without jumping. */
public final class QuestionNumberAdapter extends GridAdapter {
    /**
     * The host is not a QuizActivity, so GridAdapter never sets a jump listener.
     */
    public QuestionNumberAdapter(TapToAnsActivity activity, int count) {
        super(activity, count);
    }
}
