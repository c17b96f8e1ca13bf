// Stand-in for ExoPlayer's DefaultMediaSourceFactory.UnknownSubtitlesExtractor (renamed copy) (not served here): plain, with only the members the app calls.
package source;

public class PlaceholderSubtitleExtractor implements extractor.Extractor {
    public PlaceholderSubtitleExtractor(androidx.media3.common.Format format) {}
}
