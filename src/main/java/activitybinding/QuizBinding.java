/*
 * Inflates the activity_quiz layout with no parent and looks up the quiz screen's views once: its
 * timer, question counter, marking texts, question list, bottom buttons and ad area. Each field is
 * a plain View that callers cast to the type they need. Two ids are stored under two field names
 * each, so either name reaches the same view. The constructor is private, so inflate is the only
 * way to get a binding, and the caller must attach root itself.
 */
package activitybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quiz.creator.question.testmaker.R;

/** Binding of activity_quiz; fields are plain Views (callers cast), some views under two names. */
public final class QuizBinding {
    public final LinearLayout root;
    public final View toolbar, tvTimer, tvQuestionCount, questionCounter, negativeContainer, positiveValue, negativeValue,
            recyclerView, questionList, previousButton, gridButton, favoriteButton, actionButton, submitButton, nextButton,
            adDivider, adContainer;

    private QuizBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        tvTimer = root.findViewById(R.id.tv_timer);
        // Both names hold the one view found here, so a text set through either shows in the same
        // place.
        tvQuestionCount = questionCounter = root.findViewById(R.id.tv_question_count);
        negativeContainer = root.findViewById(R.id.marking_layout);
        positiveValue = root.findViewById(R.id.positive_mark_text);
        negativeValue = root.findViewById(R.id.negative_mark_text);
        // GridAdapter reaches this list as recyclerView when it scrolls to a tapped question
        // number.
        recyclerView = questionList = root.findViewById(R.id.recycler_view);
        previousButton = root.findViewById(R.id.secondary_button);
        gridButton = root.findViewById(R.id.tertiary_button);
        favoriteButton = root.findViewById(R.id.favorite_button);
        actionButton = root.findViewById(R.id.bottom_button);
        submitButton = root.findViewById(R.id.review_button);
        nextButton = root.findViewById(R.id.next_button);
        adDivider = root.findViewById(R.id.ad_divider);
        adContainer = root.findViewById(R.id.ad_container);
    }

    public static QuizBinding inflate(LayoutInflater inflater) {
        // The cast holds only while the layout's root element is a LinearLayout; any other root
        // throws ClassCastException here.
        return new QuizBinding((LinearLayout) inflater.inflate(R.layout.activity_quiz, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
