// Stand-in for the Adjust SDK's Adjust entry point: what is tracked is recorded in memory, not sent (not served here): plain, with only the members the app calls.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {

    private static final List<Object> tracked = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {}

    public static void trackEvent(AdjustEvent event) { tracked.add(event); }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) { tracked.add(adRevenue); }

    public static void trackPlayStoreSubscription(AdjustPlayStoreSubscription subscription) { tracked.add(subscription); }

    /** What has been tracked, oldest first. */
    public static List<Object> getTracked() {
        synchronized (tracked) {
            return new ArrayList<>(tracked);
        }
    }
}
