// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.scheduling;

public class EventWriter {
    public Object eventStore;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(app.event.EventFilter context, int attempt, boolean force);
    }
}
