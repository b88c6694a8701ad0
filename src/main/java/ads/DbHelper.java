/*
 * Opens the search_history.db file at schema version 1 and creates its single history table when
 * the file is first made.
 */
package ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of the search history: table myhistory(id, keywords).
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Android runs onCreate only when the database file does not exist yet, so this statement
        // runs once per install, not on every open.
        db.execSQL("CREATE TABLE myhistory (id INTEGER PRIMARY KEY AUTOINCREMENT, keywords TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
