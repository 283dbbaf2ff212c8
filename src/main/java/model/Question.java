/*
 * Room entity for one question row. The ten-argument constructor builds a row in one step. Passing
 * questionId 0 lets autoGenerate assign a new key on insert, which is how a question can be copied
 * into another set as a fresh row.
 */
package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One question of a quiz set (table Question_database). correctAns is 1-4; selectedAns 0 = not answered. */
@Entity(tableName = "Question_database")
public class Question {
    @PrimaryKey(autoGenerate = true)
    public long questionId;
    /** The quiz set (Test_database.id) that holds the question. */
    public long quizCatId;
    public String questions;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public int correctAns;
    /**
     * OptionClickListener stores the tapped option here as 1-4, while copies made for favourite
     * folders carry -1.
     */
    public int selectedAns;
    /**
     * OptionClickListener sets 2 here together with an answer.
     */
    public int status;

    public Question() {
    }

    public Question(long questionId, long quizCatId, String questions, String optionA, String optionB, String optionC, String optionD, int correctAns, int selectedAns, int status) {
        this.questionId = questionId;
        this.quizCatId = quizCatId;
        this.questions = questions;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAns = correctAns;
        this.selectedAns = selectedAns;
        this.status = status;
    }
}
