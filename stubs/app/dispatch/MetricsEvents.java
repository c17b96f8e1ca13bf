// Stand-in for the platform's media metrics event builders, as ExoPlayer creates them (renamed copy) (not served here): plain, with only the members the app calls.
package app.dispatch;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackStateEvent;

public final class MetricsEvents {

    private MetricsEvents() {}

    public static PlaybackErrorEvent.Builder newPlaybackErrorEvent() { return new PlaybackErrorEvent.Builder(); }

    public static NetworkEvent.Builder newNetworkEvent() { return new NetworkEvent.Builder(); }

    public static PlaybackStateEvent.Builder newPlaybackStateEvent() { return new PlaybackStateEvent.Builder(); }
}
