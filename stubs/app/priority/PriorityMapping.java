// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.priority;

public final class PriorityMapping {
    public static int toInt(Object priority) {
        return 0;
    }
}
