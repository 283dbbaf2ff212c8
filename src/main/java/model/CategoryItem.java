package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A category (table Category). id -1 stands for "All" in the chips. */
@Entity(tableName = "Category")
public class CategoryItem {
    /**
     * Room generates ids from 1 on insert when the field is 0, so no stored row takes the -1 used
     * for All.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String catName;
}
