/*
 * Opens the events database at schema version 1. When the file is first created, it builds four
 * tables and seeds the global state table with the current time in milliseconds. database()
 * returns a writable handle and creates the file on first use.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "transport_events.db", null, 1);
    }

    public SQLiteDatabase database() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT,"
                + " priority INTEGER, next_request_ms INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        db.execSQL("CREATE TABLE log_event_dropped (_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        // Inserts the table's first row, so the last metrics upload time starts at database
        // creation.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{System.currentTimeMillis()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
