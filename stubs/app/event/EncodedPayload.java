// Stand-in for Google datatransport's SQLite event store internals (renamed copy) (not served here): plain, members called only.
package app.event;

public class EncodedPayload {
    public final app.util3.EventCategory encoding;
    public final byte[] bytes;

    public EncodedPayload(app.util3.EventCategory encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
