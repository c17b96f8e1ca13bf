// Stand-in for the Google Mobile Ads next-gen SDK's MediaAspectRatio (renamed) (not served here): plain, with only the members the app calls.
package nativeads;

public enum MediaRatio {
    UNKNOWN
}
