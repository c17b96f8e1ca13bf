// Stand-in for Firebase Cloud Messaging internals (not served here): tells a notification message's data apart.
package app.messaging;

import android.os.Bundle;

public final class NotificationBundles {
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e"));
    }
}
