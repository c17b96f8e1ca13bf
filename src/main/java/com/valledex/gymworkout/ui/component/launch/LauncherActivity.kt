/*
 * Runs the launch screen: on creation it resets a set of ad, dialog and rating flags in shared
 * preferences, records the first-use time, and clears the practice count once more than three days
 * have passed since first use. It then sets up Remote Config with no minimum fetch interval and
 * fetches it, handing control to LauncherCheck when the fetch completes, whether it succeeded or
 * failed. Meanwhile an open ad loads on an IO coroutine. Pause and resume work through isPaused
 * and launchRunnable: a pause cancels any pending route, and a resume after a pause posts it,
 * while isNavigated lets it route at most once.
 */
package com.valledex.gymworkout.ui.component.launch

import ads.adConfig
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.base.BaseActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.ui.dialog.PreferenceStore
import databinding.ActivityLauncherBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launcher.EventRecord
import launcher.LauncherCheck
import app.list.ActionHandler
import launcher.LauncherViewModel
import app.intro.CallbackTask
import app.state.AnalyticsState

class LauncherActivity : BaseActivity() {
    private val viewModel: LauncherViewModel by viewModels()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set only in onPause and never reset, so every resume after the first pause posts
     * launchRunnable again.
     */
    private var isPaused: Boolean = false
    val lazyConfig = lazy(CallbackTask())
    /**
     * Kotlin's lazy builds this on first read, so if nothing read it earlier, onDestroy creates it
     * just to call cancel on it.
     */
    val adLoader by lazy {
        LauncherCheck(this, 0)() as EventRecord
    }

    /**
     * Lets launchRunnable route at most once, however many times a resume posts it.
     */
    private var isNavigated = false

    companion object {
        const val defaultCode = 0
    }

    private val launchRunnable = Runnable {
        // Returns early once routed or while the activity is finishing or destroyed.
        if (isNavigated || isFinishing || isDestroyed) return@Runnable
        isNavigated = true
        // Back from a pause: take the route now (ActionHandler 16 → LaunchRunnable).
        ActionHandler(this, 16).invoke(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The preload runs on the IO dispatcher in the view model's scope, so it lives as long as
        // the view model rather than as long as this activity instance.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.preloadExercisesData()
        }
        AnalyticsState.isInstallTrackingApplied = true
        AnalyticsState.isTrackingStarted = true
        // Three separate edits to the same Ads_Open file, each applied on its own:
        // show_dialog_update is cleared, number_click_ads_to_limit is zeroed and do_not_show_open
        // is set.
        getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).edit {
            putBoolean("show_dialog_update", false)
        }
        getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).edit {
            putInt("number_click_ads_to_limit", 0)
        }
        getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).edit {
            putBoolean("do_not_show_open", true)
        }
        val preferenceStore = PreferenceStore(this@LauncherActivity)
        val timePreference =
            PreferenceStore(this@LauncherActivity)
        preferenceStore.putPreference(
            false, "first_active_dialog_sales"
        )
        timePreference.putPreference(
            0L,
            "time_active_dialog_first"
        )
        preferenceStore.putPreference(false, "is_close_rate")

        // The default of true makes a fresh install take this branch once, which clears the flag
        // and stores the first-use timestamp.
        val isFirstUseApp: Boolean =
            preferenceStore.getPreference(true, "first_use_app")
        if (isFirstUseApp) {
            preferenceStore.putPreference(false, "first_use_app")
            timePreference.putPreference(
                System.currentTimeMillis(),
                "time_first_use_app"
            )
        }
        val countPreference = PreferenceStore(this@LauncherActivity)
        // If no first-use time was stored, the default is now, so the difference is about zero and
        // the three-day check fails.
        val timeFirstOpen: Long = timePreference.getPreference(
            System.currentTimeMillis(), "time_first_use_app"
        )
        // 3*24*60*60*1000 is 259,200,000 ms, which fits in an Int. Example: first use four days
        // ago gives 345,600,000, which is larger, so while three_day_use_app is still true the
        // flag is cleared and the practice count is set to 0, once only.
        if (System.currentTimeMillis() - timeFirstOpen > 3 * 24 * 60 * 60 * 1000 &&
            preferenceStore.getPreference(true, "three_day_use_app")
        ) {
            preferenceStore.putPreference(false, "three_day_use_app")

            countPreference.putPreference(0, "count_practice_exercise")
        }

        // A minimum fetch interval of 0 lets every launch fetch fresh values, and the XML defaults
        // apply until a fetch is activated.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Once the values are fetched: the device check and the splash countdown, which then
        // routes (LauncherCheck, EventRecord).
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            LauncherCheck(this, 1)()
        }

        // The ad callback does nothing, so routing never waits on the ad load.
        val onAdLoaded: () -> Unit = {}
        // The load state is reset before each load: the completion flag goes false, the retry
        // count goes to 0 and both timestamps are set to now.
        adConfig.isLoadCompleted.set(false)
        adConfig.retryCount = 0
        adConfig.loadStartTime = System.currentTimeMillis()
        adConfig.lastRequestTime = System.currentTimeMillis()
        // This scope is new and not tied to the activity's lifecycle, so onDestroy does not cancel
        // the load.
        CoroutineScope(Dispatchers.IO).launch {
            adConfig.loadOpenAd(this@LauncherActivity, application, onAdLoaded)
        }

        // Until is_rate_us is true, every launch sets show_rate_us_finish again.
        if (!preferenceStore.getPreference(false, "is_rate_us")) {
            preferenceStore.putPreference(true, "show_rate_us_finish")
        }

        countPreference.putPreference(0, "count_ads_inter")
        val sharedPreferences =
            getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
        // This flag lives in a separate file, app_shared_preference, not in Ads_Open.
        val editor = sharedPreferences.edit()
        editor.putBoolean("before_show_inter", false)
        editor.apply()
    }

    override fun initData() {
    }

    override fun initViews() {
        val binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setupListeners() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a route that is still pending, so it cannot run after destruction.
        mainHandler.removeCallbacks(launchRunnable)
        adLoader.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending route so that it does not fire while the screen is hidden.
        mainHandler.removeCallbacks(launchRunnable)
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // A delay of 0 runs the route on a later pass of the main loop, after onResume returns.
        // The first resume after onCreate posts nothing, because isPaused is still false.
        if (isPaused) mainHandler.postDelayed(launchRunnable, 0L)
    }
}
