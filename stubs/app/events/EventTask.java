// Stand-in for an ExoPlayer analytics event lambda (renamed copy) (not served here): plain, with only the members the app calls.
package app.events;

public class EventTask {
    public final Object eventTime;
    public final Object format;
    public final Object stats;
    public final int kind;

    public EventTask(Object eventTime, androidx.media3.common.Format format, Object stats, int kind) {
        this.eventTime = eventTime;
        this.format = format;
        this.stats = stats;
        this.kind = kind;
    }
}
