// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.metrics;

public class LogSourceMetrics {
    public LogSourceMetrics(String logSource, java.util.List<DroppedEvent> droppedEvents) {
    }
}
