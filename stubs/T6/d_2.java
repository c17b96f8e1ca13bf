// Stand-in for the Google Mobile Ads next-gen SDK's InitializationConfig (obfuscated name) (not served here): plain, with only the members the app calls.
package T6;

import android.os.Bundle;

public class d_2 {

    public final String applicationId;
    public final S6.D_2 requestConfiguration;
    public final Bundle extras;

    public d_2(String applicationId, S6.D_2 requestConfiguration, Bundle extras) {
        this.applicationId = applicationId;
        this.requestConfiguration = requestConfiguration;
        this.extras = extras;
    }
}
