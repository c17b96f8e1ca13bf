// Stand-in for an ad-SDK logger (not served here): plain, logs to Logcat.
package app.logging;

import android.util.Log;

public final class IgniteLogger {
    public static void log(String format, Object... args) {
        Log.d("Ignite", String.format(format, args));
    }
}
