package repository;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;

import app.quiz.database.CategoryDao;
import app.quiz.database.TestDao;
import model.CategoryItem;

/** The quiz data of TestViewModel: the two DAOs, the live category list and a background executor. */
public final class AppRepository {
    public final int kind;
    /**
     * The constructor sets none of these fields; they stay null until assigned.
     */
    public ExecutorService executor;
    public CategoryDao categoryDao;
    public TestDao testDao;
    public LiveData<List<CategoryItem>> categories;

    public AppRepository(int kind) {
        this.kind = kind;
    }
}
