package handler

import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.zenlavo.ads.AppOpenManager
import java.util.Date

/**
 * Load callback of one app-open ad request (kind 9): a loaded ad is kept on the manager with its
 * load time, which AppOpenManager.loadAd compares against its four-hour limit.
 */
class HandlerFactory(private val manager: AppOpenManager, private val kind: Int) : AdLoadCallback<AppOpenAd> {

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.loadTime = Date().time
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("AppOpenManager", "onAdFailedToLoad: $adError")
    }
}
