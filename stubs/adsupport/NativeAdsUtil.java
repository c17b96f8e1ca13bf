// Stand-in for an obfuscated library helper (R8-merged, renamed): integer mixing used by copied SDK code.
package adsupport;

public class NativeAdsUtil {
    public static int mix(int a, int b, int c, int d) { return 0; }
}
