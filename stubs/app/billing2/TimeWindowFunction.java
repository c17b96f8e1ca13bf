// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.billing2;

public class TimeWindowFunction implements StoreFunction {
    public final long now;

    public TimeWindowFunction(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object input) {
        return new app.metrics.TimeWindow(0L, now);
    }
}
