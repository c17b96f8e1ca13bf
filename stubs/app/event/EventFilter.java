// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.event;

public class EventFilter {
    public String backendName;
    public Object priority;
    public byte[] extras;
}
