// Stand-in for the Google Mobile Ads next-gen SDK's AdChoicesPlacement (obfuscated name) (not served here): plain, with only the members the app calls.
package S6;

public enum c_2 {
    TOP_RIGHT
}
