package app.ads

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/**
 * Lays a native ad view out again once its preview image has arrived (kind 0: full intro page,
 * 1: any other card).
 */
class AdViewRefreshTask(private val adView: NativeAdView, private val kind: Int) : Runnable {
    override fun run() {
        adView.requestLayout()
        adView.invalidate()
    }
}
