package app.quiz.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the rows of one table that belong to an id: 0 the questions of a category's sets, 1 its sets, 2 the category. */
public final class DeleteByIdStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteByIdStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 0 or 1 deletes the category row. Run kind 0 before kind 1, because
        // kind 0 finds the questions through the sets that kind 1 removes.
        switch (kind) {
            case 0:
                return "DELETE FROM Question_database WHERE quizCatId IN (SELECT id FROM Test_database WHERE s_id = ?)";
            case 1:
                return "DELETE FROM Test_database WHERE s_id = ?";
            default:
                return "DELETE FROM Category WHERE id = ?";
        }
    }
}
