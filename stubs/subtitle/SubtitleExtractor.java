// Stand-in for Media3's SubtitleExtractor (renamed copy) (not served here): plain, with only the members the app calls.
package subtitle;

public class SubtitleExtractor implements extractor.Extractor {
    public SubtitleExtractor(Object subtitleParser, androidx.media3.common.Format format) {}
}
