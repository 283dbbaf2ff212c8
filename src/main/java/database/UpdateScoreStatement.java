package database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Saves a finished test's time and score to its quiz set. */
public final class UpdateScoreStatement extends SharedSQLiteStatement {
    public UpdateScoreStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // Bind order: 1 updateAt, 2 last_score, 3 id. If no row matches id, nothing changes.
        return "UPDATE Test_database SET updateAt = ?, last_score = ? WHERE id = ?";
    }
}
