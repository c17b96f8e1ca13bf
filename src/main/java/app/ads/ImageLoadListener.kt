package app.ads

import android.os.Handler
import android.os.Looper
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

class ImageLoadListener(val adView: NativeAdView, val variant: Int) : c4.e_2 {

    override fun b(dataSource: Int, resource: Any?, model: Any) {
        try {
            // A zero delay still defers the refresh to a later main-loop pass. Any nonzero variant
            // is passed on as 1.
            Handler(Looper.getMainLooper()).postDelayed(
                AdViewRefreshTask(adView, if (variant == 0) 0 else 1),
                0L
            )
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun a(target: d4.e_2) {
    }
}
