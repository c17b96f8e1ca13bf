// Stand-in for Google datatransport's SQLiteEventStore (obfuscated internal, not served): the members the copied code calls.
package app.billing2;

import android.database.sqlite.SQLiteDatabase;
import filter.EventFilter;
import java.util.ArrayList;
import java.util.List;

public class EventStore {
    public static final class QueryConfig {
        public int limit;
    }

    public final QueryConfig queryConfig = new QueryConfig();

    /** The stored events that match the filter, at most limit of them (none stored here). */
    public List<EventRecord> queryEvents(SQLiteDatabase db, EventFilter filter, int limit) {
        return new ArrayList<>();
    }
}
