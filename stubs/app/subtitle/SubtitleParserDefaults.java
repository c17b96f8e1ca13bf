// Stand-in for a Media3 extractor internal (obfuscated copy, not served): plain, members called only.
package app.subtitle;

public final class SubtitleParserDefaults {
    public static final SubtitleParserDefaults NONE = new SubtitleParserDefaults();

    private SubtitleParserDefaults() {}
}
