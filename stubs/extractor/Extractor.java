// Stand-in for Media3's Extractor (renamed copy) (not served here): plain, with only the members the app calls.
package extractor;

public interface Extractor {
}
