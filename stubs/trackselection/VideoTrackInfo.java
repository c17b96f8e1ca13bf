// Stand-in for ExoPlayer's DefaultTrackSelector.VideoTrackInfo (renamed copy) (not served here): plain, with only the members the app calls.
package trackselection;

public class VideoTrackInfo {
    public VideoTrackInfo(int rendererIndex, mediacommon.MediaTrackGroup group, int trackIndex, SelectionParameters parameters, int formatSupport, int mixedMimeTypeAdaptationSupport, boolean isSuitableForViewport) {}
}
