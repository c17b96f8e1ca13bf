// Stand-in for an ad SDK's video cache registry (renamed copy) (not served here): plain, with only the members the app calls.
package app.videocache;

import java.util.HashMap;
import java.util.Map;

public class VideoCacheRegistry {

    public static final Map<Object, VideoCacheRegistry> entries = new HashMap<>();
    public CacheProvider cache;

    /** A cache's directory pair. */
    public interface CacheProvider {
        Object rw();

        Object vt();
    }
}
