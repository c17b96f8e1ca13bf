/*
 * Chooses and requests the launcher interstitial, and manages a full-screen loading dialog.
 * loadAndShowLauncherAd goes straight to adLoadCallback when the remote "show_inter_launcher" flag
 * or the caller's flag is off, or when AdLoadState says the SDK is not ready. Otherwise it picks
 * an ad unit id from "Ads_Open" preference flags, remote config and the cold-start state, then
 * hands the request to LauncherAdLoadCallback. showAlertDialog creates the dialog that
 * dismissDialogSafely closes, so the dialog must be shown before it can be dismissed.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import adstate.AdLoadState
import app.config.RemoteConfig
import app.ui.dialog.CompletionCallback
import com.valledex.gymworkout.R
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class InterstitialLauncherUtil {
    @JvmField
    var launcherAdUnitId: String? = null
    @JvmField
    var launcherAdUnitIdFallback: String? = null
    @JvmField
    var adRequestConfig: CompletionCallback? = null
    /**
     * Assigned only by showAlertDialog. Until then it is uninitialized, which the dismiss method
     * checks with isInitialized instead of letting access throw.
     */
    lateinit var alertDialog: Dialog
    @JvmField
    var isLoadingAd = false
    @JvmField
    var launcherInterstitial: V6.b_2? = null
    @JvmField
    var splashInterstitial: V6.b_2? = null

    fun dismissDialogSafely(activity: Activity) {
        // Does nothing if the activity is finishing or destroyed, or if no dialog was ever
        // created.
        if (activity.isFinishing || activity.isDestroyed || !this::alertDialog.isInitialized) {
            return
        }

        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    fun loadAndShowLauncherAd(
        context: Context,
        isShowLauncherAd: Boolean,
        isTemporResult: Boolean,
        adLoadCallback: DeferredCallback,
        loadFailOfNoReload: () -> Unit
    ) {
        // The remote flag and the caller must both allow the ad. If either is false, the flow ends
        // through adLoadCallback without a request, as it also does when the SDK is not ready.
        val showLauncher =
            RemoteConfig.instance().getBoolean("show_inter_launcher") && isShowLauncherAd

        if (!showLauncher) {
            adLoadCallback()
            return
        }
        if(!synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }){
            adLoadCallback()
            return
        }
        Log.e(
            "InterstitialLauncherUtil",
            "loadAdmobLauncher: ${
                context.getSharedPreferences(
                    "Ads_Open",
                    Context.MODE_PRIVATE
                ).getBoolean("first_active_home_splash", true)
            }"
        )
        Log.e(
            "InterstitialLauncherUtil",
            "loadAdmobLauncher: firstOpenApp = ${
                context.getSharedPreferences(
                    "Ads_Open",
                    Context.MODE_PRIVATE
                ).getBoolean("fist_open_app", true)
            } --- isShowInterSplashFirstOpen ${RemoteConfig.instance()
                .getBoolean("is_show_inter_splash_first_open")}"
        )
        // On a first open ("fist_open_app", default true) with the remote first-open flag set and
        // a cold start, isTemporResult picks id_admob_full_launcher over id_admob_full_launcher_2.
        // Otherwise, while "first_active_home_splash" is still true (its default), full_launcher_2
        // is used. After that, isTemporResult decides again. With isTemporResult false, every
        // branch yields id_admob_full_launcher_2.
        val adUnitId: String? = if (
            context.getSharedPreferences(
                "Ads_Open",
                Context.MODE_PRIVATE
            ).getBoolean("fist_open_app", true) &&
            RemoteConfig.instance().getBoolean("is_show_inter_splash_first_open") &&
            ResetProgressCoroutine.instance.isColdStart
        ) {
            if (isTemporResult) {
                Log.e("InterstitialLauncherUtil", "loadAdmobLauncher: id_admob_full_launcher")
                context.getString(R.string.id_admob_full_launcher)
            } else {
                Log.e("InterstitialLauncherUtil", "loadAdmobLauncher: id_admob_full_launcher_2")
                context.getString(R.string.id_admob_full_launcher_2)
            }
        } else if (context.getSharedPreferences(
                "Ads_Open",
                Context.MODE_PRIVATE
            ).getBoolean("first_active_home_splash", true)
        ) {
            context.getString(R.string.id_admob_full_launcher_2)
        } else {
            if (isTemporResult) {
                context.getString(R.string.id_admob_full_launcher)
            } else {
                context.getString(R.string.id_admob_full_launcher_2)
            }
        }

        // getString never returns null, so every branch gives a value and the non-null assertion
        // cannot fail here.
        val request = S6.j(
            adUnitId!!, LinkedHashSet(), null, LinkedHashMap(), Bundle(),
            HashSet(), HashSet(), LinkedHashMap(), null, null, 0L, false
        )

        V6.a_2.a(
            request,
            LauncherAdLoadCallback(
                this,
                isTemporResult,
                adLoadCallback,
                context,
                isShowLauncherAd,
                loadFailOfNoReload,
                adUnitId
            )
        )
    }

    @SuppressLint("InflateParams")
    fun showAlertDialog(activity: Activity) {
        // Each call builds a new translucent dialog and overwrites alertDialog, so the dismiss
        // method always targets the most recent one.
        alertDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        // Inflated with no parent, so the root's own layout params are ignored. The full-screen
        // size comes from the window layout set below.
        val loadingLayout =
            (activity.layoutInflater.inflate(R.layout.dialog_loading, null, false)
                ?: throw NullPointerException("rootView")) as LinearLayout


        alertDialog.apply {
            setContentView(loadingLayout)
            setCanceledOnTouchOutside(false)

            if (window != null) {
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.WHITE))
            }
            // Shown only for a live activity. The dialog is still created and assigned otherwise.
            if (!activity.isFinishing) {
                if (!activity.isDestroyed) {
                    alertDialog.show()
                }
            }
        }
    }
}
