// Stand-in for ExoPlayer's PlaylistTimeline (renamed copy) (not served here): plain, with only the members the app calls.
package player;

import androidx.media3.common.Timeline;

public abstract class PlaylistMediaTimeline extends Timeline {

    public Timeline[] childTimelines;
}
