// Stand-in for the Google Mobile Ads next-gen SDK's NativeAdType (obfuscated name) (not served here): plain, with only the members the app calls.
package W6;

public enum c_2 {
    NATIVE
}
