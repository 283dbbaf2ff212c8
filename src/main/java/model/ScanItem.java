package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved draft of the text editor (table ScanEntity). */
@Entity(tableName = "ScanEntity")
public class ScanItem {
    /**
     * 0 before insert; Room then assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String title;
    public String content;
    public String img;
    public String time;
}
