// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.metrics;

public class TimeWindow {
    public TimeWindow(long startMs, long endMs) {
    }
}
