/*
 * Pairs a DatabaseHelper with a ClockSource. getDatabase forwards to helper.database() on each
 * call.
 */
package eventstore;

import android.database.sqlite.SQLiteDatabase;
import clock.ClockSource;
import storage.DatabaseHelper;

public final class EventStore {
    public final DatabaseHelper helper;
    public final ClockSource clock;

    public EventStore(DatabaseHelper helper, ClockSource clock) {
        this.helper = helper;
        this.clock = clock;
    }

    public SQLiteDatabase getDatabase() {
        return helper.database();
    }
}
