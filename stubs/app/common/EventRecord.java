// Stand-in for a copied SDK's log writer (not served here): plain, members called only.
package app.common;

public final class EventRecord {
    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
