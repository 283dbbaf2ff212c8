/*
 * A single LiveData observer class serves five different screens. The kind value chooses how each
 * emitted list is applied to target. Kind 0 appends the list to an ArrayList and kind 1 stores its
 * size in an AtomicInteger. Kind 2 rebuilds the question and option word lists of
 * QuestionAddActivity. Kind 3 refreshes the question list of QuestionsEditActivity, and any other
 * kind updates the total label of QuizCountController. The caller must pair each kind with a
 * target of the matching type, because every branch casts target without checking it.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import controllers.QuizCountController;
import model.Question;

public final class LiveDataObserver implements Observer {
    /**
     * Values 0 to 3 have their own branches, and every other value falls to the default branch.
     */
    public final int kind;
    public final Object target;

    public LiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ((ArrayList) target).addAll((List) object);
                return;
            }
            case 1: {
                List list = (List) object;
                ((AtomicInteger) target).set(list.size());
                return;
            }
            case 2: {
                List list = (List) object;
                QuestionAddActivity activity = (QuestionAddActivity) target;
                ArrayList questions = activity.pendingItems;
                // Cleared and refilled, so pendingItems always mirrors the latest emission; a null
                // list leaves it empty with a count of 0.
                questions.clear();
                if (list != null) {
                    questions.addAll(list);
                }
                activity.questionCount = questions.size();
                if (!"intent".equals(activity.checkIntent)) {
                    // Outside intent mode the index is shown as is: indexPos 0 with 5 questions
                    // gives "0-5".
                    activity.binding.toolbar.setSubtitle(String.valueOf(activity.indexPos + "-" + activity.questionCount));
                } else {
                    // indexPos + 1 is added as numbers before the concatenation, so indexPos 0
                    // with 5 questions shows "1-5". The subtitle is set before the clamping below,
                    // so it shows the unclamped index.
                    activity.binding.toolbar.setSubtitle(String.valueOf(activity.indexPos + 1 + "-" + activity.questionCount));
                }
                ArrayList wordList = activity.wordList;
                // wordList is rebuilt from scratch on each emission and keeps options in question
                // order, A to D.
                wordList.clear();
                // collect every non-empty option of every question
                for (Question question : (ArrayList<Question>) questions) {
                    // An exception on one question skips its remaining options, and the loop moves
                    // on to the next question.
                    try {
                        String optionA = question.optionA;
                        if (optionA != null && !optionA.isEmpty()) {
                            wordList.add(question.optionA);
                        }
                        String optionB = question.optionB;
                        if (optionB != null && !optionB.isEmpty()) {
                            wordList.add(question.optionB);
                        }
                        String optionC = question.optionC;
                        if (optionC != null && !optionC.isEmpty()) {
                            wordList.add(question.optionC);
                        }
                        String optionD = question.optionD;
                        if (optionD != null && !optionD.isEmpty()) {
                            wordList.add(question.optionD);
                        }
                    } catch (Exception exception) {
                    }
                }
                if ("intent".equals(activity.checkIntent) && !questions.isEmpty()) {
                    // keep the current position inside the list bounds
                    if (activity.indexPos < 0) {
                        activity.indexPos = 0;
                    }
                    // With 5 questions, indexPos 7 becomes 4 and -2 becomes 0 at the check above.
                    if (activity.indexPos >= questions.size()) {
                        activity.indexPos = questions.size() - 1;
                    }
                    Handler handler = activity.handler;
                    Runnable backRunnable = activity.backRunnable;
                    // Removing before posting leaves at most one pending backRunnable, even when
                    // several emissions arrive close together.
                    handler.removeCallbacks(backRunnable);
                    handler.post(backRunnable);
                }
                return;
            }
            case 3: {
                List list = (List) object;
                QuestionsEditActivity activity = (QuestionsEditActivity) target;
                // The empty view is visible only when the list has no items.
                activity.binding.emptyView.setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
                activity.binding.countText.setText(String.valueOf(list.size()));
                // The list goes to the adapter's differ, which works out the row changes against
                // the previous list.
                activity.adapter.differ.submitList(list);
                return;
            }
            default: {
                List list = (List) object;
                QuizCountController quizCountController = (QuizCountController) target;
                // Covers every kind other than 0 to 3, which includes any unexpected kind value.
                quizCountController.binding.totalText.setText("Total Questions: " + list.size());
                return;
            }
        }
    }
}
