// Stand-in for datatransport's SQLiteEventStore (renamed): runs work under its lock.
package app.billing2;

public class SqliteEventStore {
    public synchronized Object runLocked(Object criticalSection) { return criticalSection instanceof Runnable ? run((Runnable) criticalSection) : null; }
    private Object run(Runnable r) { r.run(); return null; }

    public StoreConfig config = StoreConfig.DEFAULT;
    public static final app.util3.EventCategory defaultEncoding = new app.util3.EventCategory("proto");
    public Clock clock = System::currentTimeMillis;
    public NamespaceProvider namespaceProvider = () -> "";

    public interface NamespaceProvider {
        Object get();
    }

    public interface Clock {
        long getTime();
    }

    /**
     * Gives null, unlike datatransport, which opens the writable database, so inTransaction passes
     * null to the function and begins no transaction.
     */
    public android.database.sqlite.SQLiteDatabase database() { return null; }
    public void recordDroppedEvent(long count, app.metrics.EventDropReason reason, String logSource) {}
    public Object inTransaction(StoreFunction function) { return function.apply(database()); }
    public static Long findContextId(android.database.sqlite.SQLiteDatabase database, app.event.EventFilter context) { return null; }
    public static Object tryWithCursor(android.database.Cursor cursor, StoreFunction function) {
        try { return function.apply(cursor); } finally { cursor.close(); }
    }
}
