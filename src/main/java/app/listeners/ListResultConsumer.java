package app.listeners;

import com.quiz.creator.question.testmaker.Activity.MainActivity;

import java.util.List;
import java.util.function.Consumer;

import model.Question;
import model.QuestionEntry;

public final class ListResultConsumer implements Consumer {
    public final MainActivity activity;
    public final long entryId;

    public ListResultConsumer(MainActivity activity, long entryId) {
        this.activity = activity;
        this.entryId = entryId;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        MainActivity activity = this.activity;
        QuestionEntry entryById = activity.viewModel.getEntryById(((Question) list.get(0)).quizCatId);
        activity.scrollToPosition((int) entryId, activity.categoryAdapter.getItemCount());
        activity.showTestSettingsDialog(activity, entryById);
    }
}
