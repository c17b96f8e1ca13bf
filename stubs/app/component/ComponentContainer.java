// Stand-in for ExoPlayer's MediaPeriodQueueTracker helpers (renamed copy) (not served here): plain, with only the members the app calls.
package app.component;

import app.playback.Period;
import app.source.PeriodId;
import java.util.List;

public final class ComponentContainer {

    private ComponentContainer() {}

    /** findCurrentPlayerMediaPeriodInQueue: none here. */
    public static PeriodId resolvePlaying(Object player, List<Object> queue, PeriodId first, Period period) { return null; }
}
