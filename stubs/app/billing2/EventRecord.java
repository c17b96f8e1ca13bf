// Stand-in for Google datatransport's PersistedEvent (obfuscated internal, not served).
package app.billing2;

import sink.Event;

public final class EventRecord {
    public final long id;
    public final long timestamp;
    public final Event event;

    public EventRecord(long id, long timestamp, Event event) {
        this.id = id;
        this.timestamp = timestamp;
        this.event = event;
    }
}
