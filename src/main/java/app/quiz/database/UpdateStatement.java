/*
 * A reusable Room UPDATE statement: callers bind the new s_id as argument 1 and the quiz set's id
 * as argument 2.
 */
package app.quiz.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Moves a quiz set to another category. */
public final class UpdateStatement extends SharedSQLiteStatement {
    public UpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "UPDATE Test_database SET s_id = ? WHERE id = ?";
    }
}
