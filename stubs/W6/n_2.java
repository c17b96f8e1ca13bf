// Stand-in for the Google Mobile Ads next-gen SDK's NativeAdRequest (obfuscated name) (not served here): plain, with only the members the app calls.
package W6;

import android.os.Bundle;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class n_2 {

    public final String adUnitId;

    public n_2(String adUnitId, Set<Object> keywords, Object contentUrl, Map<Object, Object> customTargeting, Bundle extras,
            Set<Object> neighboringContentUrls, Set<Object> categoryExclusions, Map<Object, Object> customTargetingLists, Object publisherProvidedId,
            Object requestAgent, long adLoadTimeoutMillis, List<Object> nativeAdTypes, List<Object> customFormatIds,
            boolean startVideoMuted, d_2 mediaAspectRatio, S6.c_2 adChoicesPlacement, Object videoOptions,
            Object swipeGestureDirection, boolean isSwipeToClickEnabled, boolean isCustomClickGestureEnabled,
            Object customClickGestureDirection, List<Object> imageOrientations, boolean disableImageDownloading,
            boolean requestMultipleImages, boolean isCustomControlsRequested) {
        this.adUnitId = adUnitId;
    }
}
