/*
 * Supplies Room with the SQL and the parameter bindings for deleting or updating rows, with the
 * integer kind picking the statement. createQuery returns the SQL text and bind fills its ?
 * placeholders from an entity in the same order. Kind 0 deletes a Test_database row by id, kind 1
 * updates every Test_database column, and any other kind updates every Question_database column.
 * The entity passed to bind must match the kind, QuestionEntry for 0 and 1 and Question otherwise,
 * or the cast throws.
 */
package app.quiz.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Question;
import model.QuestionEntry;

public final class EntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * createQuery and bind both pick their branch from this value, so the SQL and its bindings
     * always belong to the same statement.
     */
    public final int kind;

    public EntityDeleteUpdateAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public void bind(SupportSQLiteStatement supportSqlStatement, Object entity) {
        switch (this.kind) {
            case 0:
                supportSqlStatement.bindLong(1, ((QuestionEntry) entity).id);
                return;
            case 1:
                // Bind positions 1 to 8 follow the SET column order in the Test_database update;
                // 9 is the WHERE key.
                QuestionEntry entry = (QuestionEntry) entity;
                // Since id is both set at 1 and matched at 9 with the same value, the key never
                // changes; an entry whose id matches no row updates nothing.
                supportSqlStatement.bindLong(1, entry.id);
                supportSqlStatement.bindLong(2, entry.sId);
                QuestionInsertAdapter.bindText(supportSqlStatement, 3, entry.testTitle);
                QuestionInsertAdapter.bindText(supportSqlStatement, 4, entry.testDate);
                QuestionInsertAdapter.bindText(supportSqlStatement, 5, entry.timeTaken);
                supportSqlStatement.bindLong(6, entry.lastScore);
                supportSqlStatement.bindLong(7, entry.totalTime);
                supportSqlStatement.bindLong(8, entry.updateAt);
                supportSqlStatement.bindLong(9, entry.id);
                return;
            default:
                // Each nullable string gets an explicit bindNull when null, so a missing question
                // text or option is stored as SQL NULL rather than passed to bindString.
                Question question = (Question) entity;
                supportSqlStatement.bindLong(1, question.questionId);
                supportSqlStatement.bindLong(2, question.quizCatId);
                String questionText = question.questions;
                if (questionText == null) {
                    supportSqlStatement.bindNull(3);
                } else {
                    supportSqlStatement.bindString(3, questionText);
                }
                String optionA = question.optionA;
                if (optionA == null) {
                    supportSqlStatement.bindNull(4);
                } else {
                    supportSqlStatement.bindString(4, optionA);
                }
                String optionB = question.optionB;
                if (optionB == null) {
                    supportSqlStatement.bindNull(5);
                } else {
                    supportSqlStatement.bindString(5, optionB);
                }
                String optionC = question.optionC;
                if (optionC == null) {
                    supportSqlStatement.bindNull(6);
                } else {
                    supportSqlStatement.bindString(6, optionC);
                }
                String optionD = question.optionD;
                if (optionD == null) {
                    supportSqlStatement.bindNull(7);
                } else {
                    supportSqlStatement.bindString(7, optionD);
                }
                supportSqlStatement.bindLong(8, question.correctAns);
                supportSqlStatement.bindLong(9, question.selectedAns);
                supportSqlStatement.bindLong(10, question.status);
                // Parameter 11 is the WHERE key of the update
                supportSqlStatement.bindLong(11, question.questionId);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Test_database` WHERE `id` = ?";
            case 1:
                // UPDATE OR ABORT makes SQLite stop the statement and undo its changes when it
                // breaks a constraint.
                return "UPDATE OR ABORT `Test_database` SET `id` = ?,`s_id` = ?,`test_title` = ?,`test_Date` = ?,`time_taken` = ?,`last_score` = ?,`total_time` = ?,`updateAt` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `Question_database` SET `questionId` = ?,`quizCatId` = ?,`questions` = ?,`optionA` = ?,`optionB` = ?,`optionC` = ?,`optionD` = ?,`correctAns` = ?,`selectedAns` = ?,`status` = ? WHERE `questionId` = ?";
        }
    }
}
