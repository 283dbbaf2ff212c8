package app.callbacks;

import android.content.Intent;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

/**
 * Tap on a question of the edit list (kind 4): opens QuestionAddActivity on that question to step
 * through and fix the set's questions.
 */
public final class SubcategoryCancelListener {
    public final int kind;
    public final QuestionsEditActivity activity;

    public SubcategoryCancelListener(int kind, QuestionsEditActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The position comes from getBindingAdapterPosition and is passed on as is, including -1.
     */
    public void onItemClick(int position) {
        // Sends the set id, the tapped index, a check_Intent marker with the value "intent", and
        // the set's title.
        activity.startActivity(new Intent(activity, QuestionAddActivity.class)
                .putExtra("qusId", activity.quizId)
                .putExtra("index_pos", position)
                .putExtra("check_Intent", "intent")
                .putExtra("category_name", activity.testTitle));
    }
}
