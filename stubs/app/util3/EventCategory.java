// Stand-in for Google datatransport's SQLite event store internals (renamed copy): a payload encoding by name (not served here): plain, members called only.
package app.util3;

public final class EventCategory {
    public final String name;

    public EventCategory(String name) {
        this.name = name;
    }
}
