// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.metrics;

public class GlobalMetrics {
    public GlobalMetrics(StorageMetrics storageMetrics) {
    }
}
