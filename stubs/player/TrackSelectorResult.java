// Stand-in for ExoPlayer's TrackSelectorResult (renamed copy) (not served here): plain, with only the members the app calls.
package player;

public class TrackSelectorResult {
    public Tracks tracks = new Tracks();
}
