package gemini;

import app.listeners.TaskRunnable;

import backup.BackupManager;

import repository.AppRepository;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Ends an AI request on the main thread (kind 2): the parsed questions are stored in the set that
 * GeminiRequest saved, and the callback scrolls to it; an empty list only reports.
 */
public final class GeminiResultTask implements Runnable {
    public final BackupManager owner;
    public final ArrayList questions;
    public final Consumer callback;
    public final int kind;

    public GeminiResultTask(BackupManager owner, ArrayList questions, Consumer callback, int kind) {
        this.owner = owner;
        this.questions = questions;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Loading is cleared first, so the spinner stops on both the empty and the stored path.
        owner.setLoading(false);
        // An empty parse stores nothing and never calls the callback.
        if (questions.isEmpty()) {
            Toast.makeText(owner.activity, "Could not read the generated questions. Please try again.", Toast.LENGTH_LONG).show();
            return;
        }
        AppRepository repository = owner.viewModel.repository;
        // Storing runs on the repository's executor. The callback below can therefore run before
        // the questions reach the database.
        repository.executor.execute(new TaskRunnable(10, repository, questions));
        callback.accept(questions);
    }
}
