// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.reporting;

public class ClientMetricsBuilder {
    public Object timeWindow;
    public Object logSourceMetrics = new java.util.ArrayList<app.metrics.LogSourceMetrics>();
    public Object globalMetrics;
    public Object appNamespace;
}
