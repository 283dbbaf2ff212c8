package app.listeners;

import android.widget.Toast;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import java.util.function.BiFunction;

import model.QuestionEntry;
import toast.ToastHelper;

/**
 * This saves a new QuestionEntry with the title from the first argument and the category id from
 * the second, a Long. It uses the current default test timer and returns the new id.
 */
public final class SaveEntryFunction implements BiFunction {
    public final MainActivity activity;

    public SaveEntryFunction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        String title = (String) obj;
        // A null second argument throws on unboxing, before anything is saved.
        long categoryId = ((Long) obj2).longValue();
        MainActivity activity = this.activity;
        int testTimer = activity.preferences.getTestTimer();
        long id;
        try {
            QuestionEntry questionEntry = new QuestionEntry();
            questionEntry.sId = categoryId;
            questionEntry.testTitle = title;
            questionEntry.testDate = AppUtils.getCurrentDate();
            questionEntry.totalTime = testTimer;
            id = activity.viewModel.save(questionEntry);
        } catch (Exception e) {
            // This runs on worker threads: the toast goes to the UI thread, and the failure to the
            // caller, which stops its import instead of using an unrelated id.
            activity.runOnUiThread(() -> ToastHelper.makeText(activity, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            throw new IllegalStateException(e.getMessage(), e);
        }
        return id;
    }
}
