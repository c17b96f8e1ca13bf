// Stand-in for a Google datatransport event sink (obfuscated internal, not served).
package sink;

public interface Sink {
    void accept(Event event);
}
