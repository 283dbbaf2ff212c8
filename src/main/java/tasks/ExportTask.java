package tasks;

import android.os.Handler;

import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

import java.util.LinkedList;

import app.pdf.QuestionsEditRunnable;
import model.Question;

/**
 * Copies the selected questions of the edit screen into the favourite folder at position in ids
 * (a folder is a quiz set). Runs on a worker; the loading and done steps go through handler.
 */
public final class ExportTask implements Runnable {
    public final QuestionsEditActivity activity;
    public final LinkedList ids;
    public final int position;
    public final Handler handler;
    public final int kind;

    public ExportTask(QuestionsEditActivity activity, LinkedList ids, int position, Handler handler, int kind) {
        this.activity = activity;
        this.ids = ids;
        this.position = position;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The loading step is posted before the copy starts, and the done step only after every
        // insert.
        handler.post(new QuestionsEditRunnable(activity, 2));
        // ids holds boxed longs, and position must be a valid index into it.
        long folderId = (Long) ids.get(position);
        for (Question q : activity.adapter.getSelectedItems()) {
            // Id 0 makes each copy a new row in the folder and leaves the source question
            // untouched. The copy gets selectedAns -1 and status 0.
            activity.viewModel.insertQuestion(new Question(0, folderId, q.questions, q.optionA, q.optionB, q.optionC, q.optionD, q.correctAns, -1, 0));
        }
        handler.post(new QuestionsEditRunnable(activity, 3));
    }
}
