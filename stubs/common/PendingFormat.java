// Stand-in for ExoPlayer's MediaMetricsListener.PendingFormatUpdate (renamed copy) (not served here): plain, with only the members the app calls.
package common;

import androidx.media3.common.Format;

public class PendingFormat {

    public final Format format;
    public final String sessionId;
    public final boolean selected;

    public PendingFormat(Format format, String sessionId, boolean selected) {
        this.format = format;
        this.sessionId = sessionId;
        this.selected = selected;
    }
}
