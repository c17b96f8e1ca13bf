// Stand-in for the Google Mobile Ads next-gen SDK's NativeAdRequest (renamed) (not served here): plain, with only the members the app calls.
package nativeads;

import android.os.Bundle;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdRequestParams {

    public final String adUnitId;

    public AdRequestParams(String adUnitId, Set<Object> keywords, Object contentUrl, Map<Object, Object> customTargeting, Bundle extras,
            Set<Object> neighboringContentUrls, Set<Object> categoryExclusions, Map<Object, Object> customTargetingLists, Object publisherProvidedId,
            Object requestAgent, long adLoadTimeoutMillis, List<Object> nativeAdTypes, List<Object> customFormatIds,
            boolean startVideoMuted, MediaRatio mediaAspectRatio, adcore.AdPosition adChoicesPlacement, Object videoOptions,
            Object swipeGestureDirection, boolean isSwipeToClickEnabled, boolean isCustomClickGestureEnabled,
            Object customClickGestureDirection, List<Object> imageOrientations, boolean disableImageDownloading,
            boolean requestMultipleImages, boolean isCustomControlsRequested) {
        // Only adUnitId is kept and every other argument is dropped, whereas the SDK's request
        // keeps them.
        this.adUnitId = adUnitId;
    }
}
