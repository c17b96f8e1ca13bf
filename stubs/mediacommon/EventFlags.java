// Stand-in for ExoPlayer's AnalyticsListener.Events (renamed copy) (not served here): plain, with only the members the app calls.
package mediacommon;

import android.util.SparseBooleanArray;

public class EventFlags {

    public final SparseBooleanArray flags = new SparseBooleanArray();

    public int flagAt(int index) { return flags.keyAt(index); }
}
