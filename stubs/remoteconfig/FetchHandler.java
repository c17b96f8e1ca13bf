// Stand-in for Firebase Remote Config's ConfigFetchHandler (renamed copy) (not served here): plain, with only the members the app calls.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;

public class FetchHandler {

    public ConfigMetadata metadata = new ConfigMetadata();

    public Task<Object> fetchIfCacheExpired(Task<?> cachedTask, long minimumFetchIntervalSeconds, HashMap<String, String> customHeaders) {
        return Tasks.forException(new IllegalStateException("Remote Config backend is not reachable."));
    }
}
