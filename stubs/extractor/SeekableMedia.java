// Stand-in for Media3's SeekMap (renamed copy) (not served here): plain, with only the members the app calls.
package extractor;

public interface SeekableMedia {
    long getDurationUs();

    boolean isSeekable();
}
