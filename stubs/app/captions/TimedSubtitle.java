// Stand-in for Media3's Subtitle (renamed copy) (not served here): plain, with only the members the app calls.
package app.captions;

public interface TimedSubtitle {
    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    java.util.List<Object> getCues(long timeUs);
}
