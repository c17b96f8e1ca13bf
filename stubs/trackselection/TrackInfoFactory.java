// Stand-in for ExoPlayer's DefaultTrackSelector.TrackInfo.Factory (renamed copy) (not served here): plain, with only the members the app calls.
package trackselection;

public interface TrackInfoFactory {
    collect.SeqList<?> createTrackInfos(int rendererIndex, mediacommon.MediaTrackGroup group, int[] support);
}
