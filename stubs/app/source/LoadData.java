// Stand-in for ExoPlayer's MediaLoadData (renamed copy) (not served here): plain, with only the members the app calls.
package app.source;

import androidx.media3.common.Format;

public class LoadData {

    public Format trackFormat;
    public int trackType;
}
