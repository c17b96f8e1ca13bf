// Stand-in for Media3's Tracks.Group (renamed copy) (not served here): plain, with only the members the app calls.
package mediacommon;

public class SelectedTrackGroup {
    public int length;
    public boolean[] trackSelected = new boolean[0];
    public MediaTrackGroup mediaTrackGroup = new MediaTrackGroup();
}
