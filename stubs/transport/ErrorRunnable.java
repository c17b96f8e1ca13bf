// Stand-in for an ExoPlayer analytics event lambda (renamed copy) (not served here): plain, with only the members the app calls.
package transport;

public class ErrorRunnable {
    public final Object eventTime;
    public final Object value;
    public final int kind;

    public ErrorRunnable(Object eventTime, Object value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
