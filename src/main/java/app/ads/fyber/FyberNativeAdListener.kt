/*
 * Forwards native ad events from the Fyber SDK to the mediation callback held by the given
 * ClickActionListener; each report is skipped while that callback is null.
 */
package app.ads.fyber

import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.NativeAdEventsListener

class FyberNativeAdListener(private val adapter: ClickActionListener) : NativeAdEventsListener() {
    override fun onAdClicked(adSpot: InneractiveAdSpot) {
        adapter.mediationCallback?.reportAdClicked()
        // A click is reported twice: first as a click, then as the ad opening.
        adapter.mediationCallback?.onAdOpened()
    }

    override fun onAdImpression(adSpot: InneractiveAdSpot) {
        adapter.mediationCallback?.reportAdImpression()
    }

    override fun onAdWillCloseInternalBrowser(adSpot: InneractiveAdSpot) {}

    override fun onAdWillOpenExternalApp(adSpot: InneractiveAdSpot) {
        adapter.mediationCallback?.onAdLeftApplication()
    }
}
