// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.builder;

public class EventBuilder {
    public java.util.Map<String, String> metadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public app.event.EncodedPayload payload;
    public Integer code;

    public EventBuilder(int kind) {
    }

    public app.event.Event build() {
        app.event.Event event = new app.event.Event();
        event.transportName = transportName;
        event.eventMillis = eventMillis;
        event.uptimeMillis = uptimeMillis;
        event.payload = payload;
        event.code = code;
        if (metadata != null) event.metadata = metadata;
        return event;
    }
}
