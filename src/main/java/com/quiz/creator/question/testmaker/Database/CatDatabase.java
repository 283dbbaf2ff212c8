/*
 * Declares a Room database over the CategoryItem entity at schema version 1, with no schema export
 * and CategoryDao as its only DAO.
 */
package com.quiz.creator.question.testmaker.Database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.quiz.database.CategoryDao;
import model.CategoryItem;

/** The categories' database, file Cat_database. */
@Database(entities = {CategoryItem.class}, version = 1, exportSchema = false)
public abstract class CatDatabase extends RoomDatabase {
    public static CatDatabase instance;

    public abstract CategoryDao categoryDao();
}
