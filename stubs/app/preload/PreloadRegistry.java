// Stand-in for an ad SDK's preload registry (renamed copy) (not served here): plain, with only the members the app calls.
package app.preload;

import java.util.HashMap;
import java.util.Map;

public final class PreloadRegistry {

    public static final Map<Object, PreloadEntry> entries = new HashMap<>();

    private PreloadRegistry() {}
}
