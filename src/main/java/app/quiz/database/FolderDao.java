/*
 * Supplies the SQL for a shared statement that Room compiles once and reuses, picking the text by
 * kind. Kinds 0 to 2 delete a set or questions, 3 and 4 update a set's time or title, 5 renames a
 * category, and 6 to 8 delete a draft or update its title or content. The caller binds values in
 * the order of the question marks.
 */
package app.quiz.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** The DAOs' one- and two-parameter update/delete statements, chosen by kind. */
public final class FolderDao extends SharedSQLiteStatement {
    public final int kind;

    public FolderDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind not listed, including negatives and values above 7, gets the draft-content
        // update.
        switch (kind) {
            case 0:
                return "DELETE FROM Test_database WHERE id = ?";
            case 1:
                return "DELETE FROM Question_database WHERE questionId = ?";
            case 2:
                return "DELETE FROM Question_database WHERE quizCatId = ?";
            case 3:
                // In the two-parameter statements the new value binds at index 1 and the row id at
                // index 2.
                return "UPDATE Test_database SET total_time = ? WHERE id = ?";
            case 4:
                return "UPDATE Test_database SET test_title = ? WHERE id = ?";
            case 5:
                return "UPDATE Category SET catName = ? WHERE id = ?";
            case 6:
                return "DELETE FROM ScanEntity WHERE id = ?";
            case 7:
                return "UPDATE ScanEntity SET title = ? WHERE id = ?";
            default:
                return "UPDATE ScanEntity SET content = ? WHERE id = ?";
        }
    }
}
