/*
 * Takes a question list for a category, looks up the QuestionEntry for the first question's
 * quizCatId, scrolls the main list to the category id and opens the test settings dialog for that
 * entry.
 */
package app.listeners;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import java.util.List;
import java.util.function.Consumer;

import model.Question;
import model.QuestionEntry;

public final class ListResultConsumer implements Consumer {
    public final MainActivity activity;
    public final long categoryId;

    public ListResultConsumer(MainActivity activity, long categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        MainActivity activity = this.activity;
        // An empty list throws here, so the list must hold at least one question.
        QuestionEntry entryById = activity.viewModel.getEntryById(((Question) list.get(0)).quizCatId);
        activity.scrollToPosition((int) categoryId, activity.categoryAdapter.getItemCount());
        activity.showTestSettingsDialog(activity, entryById);
    }
}
