// Stand-in for Guava's ImmutableList (obfuscated copy inside Media3): the cues of one timed entry.
package I7;

public class NativeAdsUtil {
}
