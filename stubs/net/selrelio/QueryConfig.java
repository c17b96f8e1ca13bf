// Stand-in for a Media3 internal (obfuscated CuesResolver): keeps timed cue entries.
package net.selrelio;

import I7.NativeAdsUtil;
import l1.TimedEntry;

public interface QueryConfig {
    boolean addEntry(TimedEntry entry, long position);

    NativeAdsUtil trackAt(long timeUs);

    long getSeekTime(long timeUs);

    void clear();

    long getPeriodStart(long timeUs);

    void removeBefore(long positionUs);
}
