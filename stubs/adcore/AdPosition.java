// Stand-in for the Google Mobile Ads next-gen SDK's AdChoicesPlacement (renamed) (not served here): plain, with only the members the app calls.
package adcore;

public enum AdPosition {
    TOP_RIGHT
}
