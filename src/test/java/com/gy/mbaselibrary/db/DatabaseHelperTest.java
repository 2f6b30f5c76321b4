/*
 * Checks DatabaseHelper.init, which builds one table per bean class and drops and rebuilds the
 * listed classes when the version rises. Before touching its own database, the test waits until
 * the app's database file "ggjczsbd" exists and reports version 6. The helpers open a database
 * file directly, list a table's column names in sorted order and count its rows, so each assertion
 * reads the stored schema rather than trusting init.
 */
package com.gy.mbaselibrary.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.bean.AdministratorBean;
import com.quanoto.gjbd.bean.KeywordBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseHelperTest extends AppTest {
    private static SQLiteDatabase open(String name) {
        Context app = RuntimeEnvironment.getApplication();
        // OPEN_READWRITE without the create flag throws if the file is missing, so this only works
        // after init has made the database.
        return SQLiteDatabase.openDatabase(app.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        // Sorting makes the check independent of declaration order, so the expected lists are
        // written alphabetically.
        Collections.sort(names);
        return names;
    }

    private static long count(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM \"" + table + "\"", null)) {
            // COUNT(*) always yields exactly one row, so moving to the first row is enough.
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void initMakesATablePerClassAndRebuildsTheUpgradedOnes() {
        waitUntil(() -> {
            if (!RuntimeEnvironment.getApplication().getDatabasePath("ggjczsbd").exists()) {
                return false;
            }
            try (SQLiteDatabase db = open("ggjczsbd")) {
                return db.getVersion() == 6;
            } catch (RuntimeException busy) {
                return false;
            }
        });

        List<Class> both = List.of(KeywordBean.class, AdministratorBean.class);
        // An empty rebuild list on first creation still makes both tables: each gets an _id column
        // plus one column per bean field.
        DatabaseHelper.init("keywords", 1, both, List.of());
        SQLiteDatabase db = open("keywords");
        assertEquals(List.of("_id", "keywordname", "knowledgeid", "knowledgekeywordid"), columns(db, "KeywordBean"));
        assertEquals(List.of("_id", "administratorid", "token"), columns(db, "AdministratorBean"));
        db.execSQL("INSERT INTO KeywordBean (keywordname) VALUES (?)", new Object[]{"宪法"});
        db.execSQL("INSERT INTO AdministratorBean (token) VALUES (?)", new Object[]{"t1"});
        db.close();

        // The version stays at 1, so the rebuild list is ignored here; the KeywordBean row is
        // still counted below, which proves it.
        DatabaseHelper.init("keywords", 1, both, both);
        // Raising the version to 2 rebuilds only AdministratorBean: its row is gone and its
        // columns are recreated, while KeywordBean keeps its one row.
        DatabaseHelper.init("keywords", 2, both, List.of(AdministratorBean.class));
        db = open("keywords");
        assertEquals(2, db.getVersion());
        assertEquals(1, count(db, "KeywordBean"));
        assertEquals(0, count(db, "AdministratorBean"));
        assertEquals(List.of("_id", "administratorid", "token"), columns(db, "AdministratorBean"));
        db.close();
    }
}
