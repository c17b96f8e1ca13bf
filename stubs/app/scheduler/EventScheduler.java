// Stand-in for datatransport's DefaultScheduler (renamed): backends by name and the event store.
package app.scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger logger = Logger.getLogger("DefaultScheduler");
    public final Map<String, Object> backendRegistry = new HashMap<>();
    public Object eventStore;
}
