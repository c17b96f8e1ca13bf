// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.metrics;

public class ClientMetrics {
    public ClientMetrics(TimeWindow window, java.util.List<LogSourceMetrics> logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
    }
}
