// Stand-in for Media3's TrackSelectionParameters (renamed copy) (not served here): plain, with only the members the app calls.
package trackselection;

public class SelectionParameters {
    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
}
