// Stand-in for ExoPlayer's video-size listener event (renamed copy) (not served here): plain, with only the members the app calls.
package player;

public class VideoSizeEvent {
    public final media.FrameSize videoSize;

    public VideoSizeEvent(media.FrameSize videoSize) { this.videoSize = videoSize; }
}
