// Stand-in for the Google Mobile Ads next-gen SDK's MediaAspectRatio (obfuscated name) (not served here): plain, with only the members the app calls.
package W6;

public enum d_2 {
    UNKNOWN
}
