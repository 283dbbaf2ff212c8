package app.quiz.database;

import com.quiz.creator.question.testmaker.Database.CatDatabase_Impl;

import model.CategoryItem;

/** The categories' DAO (Category), written the way Room generates it. */
public final class CategoryDao {
    public final CatDatabase_Impl database;
    /**
     * db is the same database as database.
     */
    public final CatDatabase_Impl db;
    public final QuestionInsertAdapter insertAdapter;
    /** Renames a category: catName, id. */
    public final FolderDao renameStatement;
    public final DeleteByIdStatement deleteStatement;

    public CategoryDao(CatDatabase_Impl database) {
        this.database = database;
        this.db = database;
        insertAdapter = new QuestionInsertAdapter(database, 2);
        renameStatement = new FolderDao(database, 5);
        deleteStatement = new DeleteByIdStatement(database, 2);
    }

    /** Inserts (or replaces) the category and returns its row id. */
    public final long insert(CategoryItem category) {
        // Room throws on the main thread unless main-thread queries are allowed.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(category);
            // Success is marked only after the insert returns. If the insert throws,
            // endTransaction rolls the transaction back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The returned row id is discarded.
     */
    public final void insertCategory(CategoryItem category) {
        insert(category);
    }
}
