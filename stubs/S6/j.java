// Stand-in for the Google Mobile Ads next-gen SDK's AdRequest (obfuscated name) (not served here): plain, with only the members the app calls.
package S6;

import android.os.Bundle;
import java.util.Map;
import java.util.Set;

public class j {

    public final String adUnitId;

    public j(String adUnitId, Set<Object> keywords, Object contentUrl, Map<Object, Object> customTargeting, Bundle extras,
            Set<Object> neighboringContentUrls, Set<Object> categoryExclusions, Map<Object, Object> customTargetingLists, Object publisherProvidedId,
            Object requestAgent, long adLoadTimeoutMillis, boolean isCollapsible) {
        this.adUnitId = adUnitId;
    }
}
