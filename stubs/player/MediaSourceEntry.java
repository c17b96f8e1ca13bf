// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder (renamed copy) (not served here): plain, with only the members the app calls.
package player;

import androidx.media3.common.Timeline;

public class MediaSourceEntry {

    public Timeline timeline;
}
