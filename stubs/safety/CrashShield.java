// Stand-in for the Facebook SDK's CrashShieldHandler (renamed copy) (not served here): plain, with only the members the app calls.
package safety;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShield {

    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShield() {}

    public static boolean isObjectCrashing(Object o) { return crashing.contains(o); }

    public static void handleThrowable(Object o, Throwable e) { crashing.add(o); }
}
