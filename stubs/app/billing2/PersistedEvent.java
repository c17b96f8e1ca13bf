// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.billing2;

public class PersistedEvent {
    public PersistedEvent(long id, app.event.EventFilter context, app.event.Event event) {
    }
}
