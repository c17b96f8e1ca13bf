package app.ads

import android.content.Context
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Load callback of the launcher interstitial. A loaded ad is kept on [util] for the launcher to
 * show; a failed load runs [loadFailOfNoReload]. Either way the launcher flow then goes on through
 * [adLoadCallback], and the cold start is over.
 */
class LauncherAdLoadCallback(
    private val util: InterstitialLauncherUtil,
    private val isTemporResult: Boolean,
    private val adLoadCallback: DeferredCallback,
    private val context: Context,
    private val isShowLauncherAd: Boolean,
    private val loadFailOfNoReload: () -> Unit,
    private val adUnitId: String
) : AdLoadCallback<V6.b_2> {

    override fun onAdLoaded(ad: V6.b_2) {
        Log.e("InterstitialLauncherUtil", "loadAdmobLauncher: loaded $adUnitId")
        util.isLoadingAd = false
        util.launcherInterstitial = ad
        ResetProgressCoroutine.instance.isColdStart = false
        adLoadCallback()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("InterstitialLauncherUtil", "loadAdmobLauncher: failed $adUnitId $adError")
        util.isLoadingAd = false
        util.launcherInterstitial = null
        ResetProgressCoroutine.instance.isColdStart = false
        loadFailOfNoReload()
        adLoadCallback()
    }
}
