package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A quiz set (table Test_database). sId is its category: -111 generated tests, 1414141733 favourite folders. */
@Entity(tableName = "Test_database")
public class QuestionEntry {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "s_id")
    public long sId;
    @ColumnInfo(name = "test_title")
    public String testTitle;
    @ColumnInfo(name = "test_Date")
    public String testDate;
    @ColumnInfo(name = "time_taken")
    public String timeTaken;
    @ColumnInfo(name = "last_score")
    public int lastScore;
    /** The timer in minutes. */
    @ColumnInfo(name = "total_time")
    public int totalTime;
    public long updateAt;
}
