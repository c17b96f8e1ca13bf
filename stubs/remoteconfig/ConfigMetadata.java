// Stand-in for Firebase Remote Config's ConfigMetadataClient (renamed copy) (not served here): plain, with only the members the app calls.
package remoteconfig;

import android.content.SharedPreferences;
import java.util.Date;

public class ConfigMetadata {

    public static final Date NO_BACKOFF = new Date(-1L);
    public final Object lock = new Object();
    public SharedPreferences prefs;

    public void setBackoff(int numFailedFetches, Date backoffEndTime) {}
}
