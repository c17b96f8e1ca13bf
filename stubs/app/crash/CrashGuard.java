// Stand-in for the Facebook SDK's CrashShieldHandler (renamed copy): marks objects whose code has thrown.
package app.crash;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class CrashGuard {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public static boolean isDisabled(Object o) { return crashing.contains(o); }
    public static void handleThrowable(Object o, Throwable e) { crashing.add(o); }
}
