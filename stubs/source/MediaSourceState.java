// Stand-in for ExoPlayer's ProgressiveMediaPeriod (renamed copy) (not served here): plain, with only the members the app calls.
package source;

public class MediaSourceState {
    public extractor.SeekableMedia seekMap;
    public Object icyHeaders;
    public long durationUs;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType;
    public boolean prepared;
    public SourceInfoListener sourceListener;

    public void maybeFinishPrepare() {}

    /** Told when the source's duration, seekability or liveness changes. */
    public interface SourceInfoListener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
