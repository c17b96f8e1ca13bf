// Stand-in for datatransport's EventInternal (renamed).
package app.transport;

public class Event {
}
