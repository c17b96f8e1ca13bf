// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.event;

public class Event {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public EncodedPayload payload;
    public Integer code;
    public java.util.Map<String, String> metadata = new java.util.HashMap<>();
}
