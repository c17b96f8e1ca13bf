// Stand-in for Media3's NetworkTypeObserver (renamed copy): no network type is known here (not served here): plain, with only the members the app calls.
package mediautil;

import android.content.Context;

public final class NetworkTypeMonitor {

    private static final NetworkTypeMonitor INSTANCE = new NetworkTypeMonitor();

    private NetworkTypeMonitor() {}

    public static NetworkTypeMonitor getInstance(Context context) { return INSTANCE; }

    public int getNetworkType() { return 0; }
}
