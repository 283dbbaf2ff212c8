/*
 * Gives Room the INSERT text and the value binding for one of four entities, chosen by kind, so a
 * DAO gets an insert adapter by passing the kind. createQuery and bind must agree: each bind
 * branch fills the columns in the order its matching INSERT lists them. The entity passed in must
 * be the type its kind casts to. Text fields go through bindText, which writes SQL NULL for a null
 * string.
 */
package app.quiz.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.CategoryItem;
import model.Question;
import model.QuestionEntry;
import model.ScanItem;

/** The DAOs' insert adapters, chosen by kind: 0 quiz set, 1 question, 2 category, 3 scan draft. */
public final class QuestionInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public QuestionInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a fresh
                // row id; any other id is stored as given and, under OR ABORT, fails if that id
                // already exists.
                return "INSERT OR ABORT INTO `Test_database` (`id`,`s_id`,`test_title`,`test_Date`,`time_taken`,`last_score`,`total_time`,`updateAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `Question_database` (`questionId`,`quizCatId`,`questions`,`optionA`,`optionB`,`optionC`,`optionD`,`correctAns`,`selectedAns`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 2:
                // Categories use OR REPLACE, so inserting an existing id overwrites that row's
                // name instead of failing; this is why CategoryDao's insert can also replace.
                return "INSERT OR REPLACE INTO `Category` (`id`,`catName`) VALUES (nullif(?, 0),?)";
            // Any kind other than 0 to 2 inserts a draft.
            default:
                return "INSERT OR ABORT INTO `ScanEntity` (`id`,`title`,`content`,`img`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if an entity of another type is passed for
                // this kind.
                QuestionEntry entry = (QuestionEntry) entity;
                statement.bindLong(1, entry.id);
                statement.bindLong(2, entry.sId);
                bindText(statement, 3, entry.testTitle);
                bindText(statement, 4, entry.testDate);
                bindText(statement, 5, entry.timeTaken);
                // Numeric fields are bound as SQLite integers, one per placeholder after the text
                // columns.
                statement.bindLong(6, entry.lastScore);
                statement.bindLong(7, entry.totalTime);
                statement.bindLong(8, entry.updateAt);
                return;
            }
            case 1: {
                Question question = (Question) entity;
                statement.bindLong(1, question.questionId);
                statement.bindLong(2, question.quizCatId);
                bindText(statement, 3, question.questions);
                bindText(statement, 4, question.optionA);
                bindText(statement, 5, question.optionB);
                bindText(statement, 6, question.optionC);
                bindText(statement, 7, question.optionD);
                // Answers and status are stored as integers, which the quiz screens compare; for
                // example, GridAdapter treats selectedAns above 0 as answered.
                statement.bindLong(8, question.correctAns);
                statement.bindLong(9, question.selectedAns);
                statement.bindLong(10, question.status);
                return;
            }
            case 2: {
                CategoryItem category = (CategoryItem) entity;
                statement.bindLong(1, category.id);
                bindText(statement, 2, category.catName);
                return;
            }
            // This branch also serves any unknown kind, so the entity must then be a ScanItem.
            default: {
                ScanItem scan = (ScanItem) entity;
                statement.bindLong(1, scan.id);
                bindText(statement, 2, scan.title);
                bindText(statement, 3, scan.content);
                bindText(statement, 4, scan.img);
                bindText(statement, 5, scan.time);
            }
        }
    }

    /**
     * Binds a null value as NULL instead of passing it to bindString; for example, a null optionC
     * binds NULL at index 6.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
