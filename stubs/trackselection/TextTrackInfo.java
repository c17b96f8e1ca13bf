// Stand-in for ExoPlayer's DefaultTrackSelector.TextTrackInfo (renamed copy) (not served here): plain, with only the members the app calls.
package trackselection;

public class TextTrackInfo {
    public TextTrackInfo(int rendererIndex, mediacommon.MediaTrackGroup group, int trackIndex, SelectionParameters parameters, int trackSupport, String selectedAudioLanguage) {}
}
