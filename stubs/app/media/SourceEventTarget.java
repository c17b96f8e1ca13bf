// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher (renamed copy) (not served here): plain, with only the members the app calls.
package app.media;

public class SourceEventTarget {
    public int windowIndex;
    public Object periodId;
}
