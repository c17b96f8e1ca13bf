// Stand-in for Media3's SeekMap.Unseekable (renamed copy) (not served here): plain, with only the members the app calls.
package extractor;

public class UnseekableMedia implements SeekableMedia {
    private final long durationUs;

    public UnseekableMedia(long durationUs) { this.durationUs = durationUs; }

    @Override
    public long getDurationUs() { return durationUs; }

    @Override
    public boolean isSeekable() { return false; }
}
