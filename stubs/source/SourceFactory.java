// Stand-in for ExoPlayer's DefaultMediaSourceFactory (renamed copy) (not served here): plain, with only the members the app calls.
package source;

public class SourceFactory {
    public SubtitleParserFactory subtitleParserFactory;

    /** Media3's SubtitleParser.Factory (renamed copy). */
    public interface SubtitleParserFactory {
        boolean supportsFormat(androidx.media3.common.Format format);

        Object create(androidx.media3.common.Format format);
    }
}
