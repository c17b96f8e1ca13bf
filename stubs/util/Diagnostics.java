// Stand-in for Media3's Assertions and Log helpers (renamed copy) (not served here): plain, with only the members the app calls.
package util;

import android.util.Log;

public final class Diagnostics {

    private Diagnostics() {}

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void logError(String tag, String message, Throwable throwable) { Log.e(tag, message, throwable); }
}
