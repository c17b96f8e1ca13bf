// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.metrics;

public class DroppedEvent {
    public DroppedEvent(long count, EventDropReason reason) {
    }
}
