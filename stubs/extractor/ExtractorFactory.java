// Stand-in for Media3's ExtractorsFactory (renamed copy) (not served here): plain, with only the members the app calls.
package extractor;

public interface ExtractorFactory {
    Extractor[] createExtractors();
}
