// Stand-in for datatransport's TransportScheduleCallback (renamed).
package app.callback;

public interface ScheduleCallback {
    void onScheduled(Exception error);
}
