/*
 * Records which answer radio button is checked, as its zero-based position in the group, then asks
 * the activity to refresh its submit state.
 */
package app.pdf;

import android.widget.RadioGroup;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;

public final class AnswerCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final QuestionAddActivity activity;

    public AnswerCheckListener(QuestionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        QuestionAddActivity activity = this.activity;
        // When the check is cleared, checkedId is -1, findViewById returns null and indexOfChild
        // gives -1, so selectedIndex becomes -1.
        activity.selectedIndex = group.indexOfChild(group.findViewById(checkedId));
        activity.updateSubmitState();
    }
}
