// Stand-in for datatransport's TransportBackend (renamed).
package app.backend;

import app.transport.Event;

public interface EventBackend {
    Event prepareEvent(Event event);
}
