// Stand-in for Media3's TrackGroup (renamed copy) (not served here): plain, with only the members the app calls.
package mediacommon;

import androidx.media3.common.Format;

public class MediaTrackGroup {

    public int length;
    public Format[] formats = new Format[0];
}
