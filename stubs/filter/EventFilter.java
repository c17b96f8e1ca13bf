// Stand-in for Google datatransport's TransportContext (obfuscated internal, not served): the backend and priority of a query.
package filter;

import category.EventCategory;

public final class EventFilter {
    public final EventCategory category;

    public EventFilter(EventCategory category) {
        this.category = category;
    }

    public EventFilter withCategory(EventCategory category) {
        return new EventFilter(category);
    }
}
