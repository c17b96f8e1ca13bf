// Stand-in for a copied SDK's timeout internals (not served here): the pending waits by key.
package app.timing;

import java.util.HashMap;
import java.util.Map;

public class TimeoutRegistry {
    public boolean closed;
    public final Map<EntryKey, PendingEntry> entries = new HashMap<>();

    public void update() {
    }
}
