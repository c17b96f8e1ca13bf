// Stand-in for a Media3 internal (obfuscated): cues shown from startTime to endTime (microseconds).
package l1;

import I7.NativeAdsUtil;

public final class TimedEntry {
    public final NativeAdsUtil value;
    public final long startTime;
    public final long endTime;

    public TimedEntry(NativeAdsUtil value, long startTime, long endTime) {
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
