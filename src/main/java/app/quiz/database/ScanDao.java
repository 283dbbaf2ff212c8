package app.quiz.database;

import com.quiz.creator.question.testmaker.Database.ScanDatabase_Impl;

/** The saved drafts' DAO (ScanEntity), written the way Room generates it. */
public final class ScanDao {
    public final ScanDatabase_Impl database;
    public final QuestionInsertAdapter insertAdapter;
    /** Deletes a draft by id. */
    public final FolderDao deleteStatement;
    public final FolderDao updateTitleStatement;
    public final FolderDao updateContentStatement;

    /**
     * Kinds 3, 6, 7 and 8 select the ScanEntity insert, delete, title and content statements of
     * the shared classes.
     */
    public ScanDao(ScanDatabase_Impl database) {
        this.database = database;
        insertAdapter = new QuestionInsertAdapter(database, 3);
        deleteStatement = new FolderDao(database, 6);
        updateTitleStatement = new FolderDao(database, 7);
        updateContentStatement = new FolderDao(database, 8);
    }
}
