// Stand-in for Google datatransport's SQLiteEventStore (renamed copy) (not served here): plain, with only the members the app calls.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

public class EventStore {

    public SQLiteDatabase database;

    public SQLiteDatabase getDatabase() { return database; }

    public void recordLogEventDropped(long count, logging.DropReason reason, String logSource) {}

    /** "(1, 2, 3)" for the ids 1, 2, 3. */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder sb = new StringBuilder("(");
        java.util.Iterator<?> it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) sb.append(',');
        }
        return sb.append(')').toString();
    }
}
