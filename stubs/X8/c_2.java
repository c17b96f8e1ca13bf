// Stand-in for Firebase Remote Config's ConfigCacheClient (obfuscated name) (not served here): plain, with only the members the app calls.
package X8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 {

    /** put(configContainer): keeps nothing and completes at once. */
    public Task<Object> c(Object configContainer) { return Tasks.forResult(configContainer); }
}
