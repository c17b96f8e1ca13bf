// Stand-in for the Facebook SDK's CrashShieldHandler (renamed copy): marks objects whose code has thrown.
package crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldTracker {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isTracked(Object o) {
        return crashing.contains(o);
    }

    public static void report(Object o, Throwable e) {
        crashing.add(o);
    }
}
