// Stand-in for the Google Mobile Ads next-gen SDK's MaxAdContentRating (obfuscated name) (not served here): plain, with only the members the app calls.
package S6;

public enum z_2 {
    MAX_AD_CONTENT_RATING_UNSPECIFIED
}
