package app.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/** The views of one native ad row: the row itself and the ad view shown once an ad is bound. */
class AdViewBinding(private val rootView: View, @JvmField val container: NativeAdView) : ViewBinding {

    override fun getRoot(): View = rootView
}
