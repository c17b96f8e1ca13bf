// Stand-in for the Fyber SDK (not served here): plain, members called only.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static void setMuteVideo(boolean mute) {}
}
