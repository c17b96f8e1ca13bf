// Stand-in for okio's ByteString (renamed copy): immutable bytes, with the UTF-8 text it was made from.
package bytes;

public class EventStore {
    public final byte[] data;
    public String text;
    public EventStore(byte[] data) { this.data = data; }
}
