package app.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import model.QuestionEntry;
import repository.AppRepository;

/**
 * Repository work run on its executor. Kind 1 merges quiz sets: the questions of every set in
 * rest move into target, then those sets are deleted, in one transaction.
 */
public final class RepositoryTask implements Runnable {
    public final AppRepository repository;
    public final List<QuestionEntry> rest;
    public final QuestionEntry target;
    public final int kind;

    public RepositoryTask(AppRepository repository, List<QuestionEntry> rest, QuestionEntry target, int kind) {
        this.repository = repository;
        this.rest = rest;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Room's own transaction, so its LiveData queries see the change when it ends.
        repository.testDao.database.runInTransaction(() -> {
            SupportSQLiteDatabase db = repository.testDao.database.getOpenHelper().getWritableDatabase();
            // For each set, its questions move before the set is deleted. A failure on any set
            // rolls back all of them, and an empty rest changes nothing.
            for (QuestionEntry entry : rest) {
                db.execSQL("UPDATE Question_database SET quizCatId = ? WHERE quizCatId = ?", new Object[]{target.id, entry.id});
                db.execSQL("DELETE FROM Test_database WHERE id = ?", new Object[]{entry.id});
            }
        });
    }
}
