package com.gy.mbaselibrary.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gy.mbaselibrary.App;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * The app's SQLite database: one table per class (named after the class, an _id key plus a TEXT
 * column per declared non-static field).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final List<Class> dbclasses;
    private final List<Class> upclasses;

    private DatabaseHelper(String name, int version, List<Class> dbclasses, List<Class> upclasses) {
        super(App.getInstance(), name, null, version);
        this.dbclasses = dbclasses;
        this.upclasses = upclasses;
    }

    /**
     * Opens the database of that name and version: dbclasses' tables are made when it is new,
     * upclasses' tables are dropped and made again when the version goes up. The database is
     * closed again afterwards.
     */
    public static void init(String name, int version, List<Class> dbclasses, List<Class> upclasses) {
        DatabaseHelper helper = new DatabaseHelper(name, version, dbclasses, upclasses);
        helper.getWritableDatabase();
        helper.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class clz : dbclasses) {
            createTable(db, clz);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class clz : upclasses) {
            db.execSQL("DROP TABLE IF EXISTS \"" + clz.getSimpleName() + "\"");
            createTable(db, clz);
        }
    }

    private void createTable(SQLiteDatabase db, Class clz) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                .append(clz.getSimpleName()).append("\" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : clz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                sb.append(", \"").append(field.getName()).append("\" TEXT");
            }
        }
        db.execSQL(sb.append(")").toString());
    }
}
