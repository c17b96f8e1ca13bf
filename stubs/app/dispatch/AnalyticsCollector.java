// Stand-in for ExoPlayer's DefaultAnalyticsCollector (renamed copy) (not served here): plain, with only the members the app calls.
package app.dispatch;

import android.util.SparseArray;

public class AnalyticsCollector {

    public final SparseArray<Object> eventTimes = new SparseArray<>();
}
