// Stand-in for a library internal (renamed): builds a retry policy from JSON.
package retry;

import com.bumptech.glide.manager.f_2;
import org.json.JSONObject;

public interface RetryPolicyParser {
    RetryPolicy createBackoffPolicyFromJson(f_2 manager, JSONObject config);
}
