// Stand-in for the Facebook SDK's app-event store (renamed copy) (not served here): plain, with only the members the app calls.
package events;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ProcessedEvents {

    public static final Set<Integer> excludedHandles = new HashSet<>();
    public static final Set<Integer> retryHandles = new HashSet<>();
    public static int retryCount;
    private static final List<Object> pendingEvents = new ArrayList<>();

    private ProcessedEvents() {}

    public static List<Object> getPendingEvents() { return pendingEvents; }
}
