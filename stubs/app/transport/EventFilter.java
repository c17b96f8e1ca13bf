// Stand-in for datatransport's TransportContext (renamed): names the backend an event goes to.
package app.transport;

public class EventFilter {
    public String backendName;
}
