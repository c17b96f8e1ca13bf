// Stand-in for Firebase Analytics' connector (not served here): logs an event from another Firebase SDK.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
