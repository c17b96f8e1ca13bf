// Stand-in for Media3's DecoderCounters (renamed copy) (not served here): plain, with only the members the app calls.
package ads.callback;

public class DecoderStats {
}
