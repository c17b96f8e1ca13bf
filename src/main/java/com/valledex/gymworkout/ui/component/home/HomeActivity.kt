package com.valledex.gymworkout.ui.component.home

import B0.w_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.RemoteConfig
import app.databinding.ActivityHomeBinding
import app.billing.StoreBilling
import app.exercise.list.ExerciseListFragment
import app.home.BillingSetupListener
import app.home.HomeCallback
import app.home.HomeClickListener
import app.home.HomeDelayedTask
import app.home.HomeResultCallback
import app.home.WorkoutViewModel
import app.progress.ProgressFragment
import app.training.TrainingFragment
import app.ui.dialog.ClickHandler
import app.ui.dialog.PreferenceStore
import com.android.billingclient.api.BillingClient
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.base.BaseActivity
import settings.SettingsFragment
import app.training.screen.TrainingFragment as CustomTrainingFragment

/**
 * The home shell: a bottom navigation over the five tabs (plans, custom workouts, exercises,
 * progress, settings) shown in a pager, the avatar and premium icon on top, the lucky wheel and
 * the sale fragments (fragment_container) for users who are not premium.
 */
class HomeActivity : BaseActivity() {

    val binding: ActivityHomeBinding by lazy { HomeCallback(this, 5).invoke() as ActivityHomeBinding }

    /** Shared by the tabs through activityViewModels(). */
    val viewModel: WorkoutViewModel by viewModels()

    /** Asks for POST_NOTIFICATIONS; the answer goes to the home result callback (kind 25). */
    val resultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            w_2(this, 25).onActivityResult(granted)
        }

    /** True on the first and the third day since the app was first used, for two showings at most. */
    var isThirdOrFirstDay = false

    /** Remote flag: 1 lets the lucky wheel show. */
    var startDayFlag = 0L

    /** Set when the wheel should show once the consent / permission step is done. */
    var wheelPending = false

    private var billingClient: BillingClient? = null

    /** Re-reads the premium flag when a purchase elsewhere broadcasts "check_premium". */
    private val premiumReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            HomeResultCallback(this@HomeActivity, 6).invoke(intent?.action ?: "")
        }
    }

    override fun initViews() {
        setContentView(binding.root)
        binding.viewPager.adapter = HomePagerAdapter(this)
        // Tabs change only through the bottom navigation.
        binding.viewPager.isUserInputEnabled = false
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val index = TAB_IDS.indexOf(item.itemId)
            if (index >= 0) binding.viewPager.setCurrentItem(index, false)
            index >= 0
        }
        binding.ivPremium.visibility = if (!isPremium) View.VISIBLE else View.GONE
    }

    override fun initData() {
        val preferenceStore = PreferenceStore(this)
        val firstUse: Long = preferenceStore.getPreference(System.currentTimeMillis(), "time_first_use_app")
        val dayOfUse = (System.currentTimeMillis() - firstUse) / DAY_MILLIS
        // HomeCallback counts the showings in count_show_wheel_home and stops at 2.
        val countShowWheel: Int = preferenceStore.getPreference(0, "count_show_wheel_home")
        isThirdOrFirstDay = (dayOfUse == 0L || dayOfUse == 2L) && countShowWheel < 2
        startDayFlag = RemoteConfig.getInstance().getLong("logic_lucky_wheel_show")

        // The routing extras select their tab once the pager is laid out.
        Handler(Looper.getMainLooper()).post(HomeDelayedTask(this, 0))
        HomeResultCallback(this, 2).invoke(null)

        if (!isPremium) {
            checkSaleOffer()
        } else {
            HomeResultCallback(this, 1).invoke(false)
        }
    }

    override fun initObservers() {
        viewModel.userLiveData.observe(this) { user -> HomeResultCallback(this, 0).invoke(user) }
        viewModel.permissionGrantedLiveData.observe(this) { granted ->
            if (granted != null) HomeResultCallback(this, 3).invoke(granted)
        }
        viewModel.permissionDeniedLiveData.observe(this) { denied ->
            if (denied == true) HomeResultCallback(this, 4).invoke(denied)
        }
        viewModel.tabLiveData.observe(this) { index -> selectTab(index) }
    }

    override fun initListeners() {
        binding.ivCloseReward.setOnClickListener(HomeClickListener(this, 0))
        binding.tvTitle.setOnClickListener(HomeClickListener(this, 1))
        binding.ivPremium.setOnClickListener(HomeClickListener(this, 2))
        binding.ivAvatar.setOnClickListener(HomeClickListener(this, 3))
        binding.tvSpin.setOnClickListener(ClickHandler(10, this, binding))
        LocalBroadcastManager.getInstance(this).registerReceiver(premiumReceiver, IntentFilter("check_premium"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(premiumReceiver)
        billingClient?.endConnection()
        super.onDestroy()
    }

    /** Back shows the exit sheet, or closes an open sale fragment. */
    override fun handleBackPress(): Boolean {
        HomeResultCallback(this, 5).invoke(null)
        return true
    }

    /** Selects tab [index] (0 plans, 1 custom, 2 exercises, 3 progress, 4 settings); other values are ignored. */
    fun selectTab(index: Int?) {
        if (index != null && index in TAB_IDS.indices) {
            binding.bottomNavigation.selectedItemId = TAB_IDS[index]
        }
    }

    /** Asks the view model to check POST_NOTIFICATIONS (API 33+). */
    fun checkNotificationPermission() {
        viewModel.checkNotificationPermission()
    }

    /** Shows the lucky wheel. */
    fun showWheel() {
        binding.grWheel.visibility = View.VISIBLE
    }

    /** Connects billing and asks whether the sale offer exists for the subscription. */
    private fun checkSaleOffer() {
        val client = StoreBilling.newClient(this) { _, _ -> }
        billingClient = client
        client.startConnection(BillingSetupListener(this, WorkoutViewModel.SUB_ID, client, WorkoutViewModel.SUB_ID_OFF))
    }

    /**
     * The sale offer check ended: when the offer is there, the lucky wheel may show; when the wheel
     * stays hidden, the notification permission is asked now (else after the wheel closes).
     */
    fun handleOfferResult(available: Boolean) {
        runOnUiThread {
            if (isDestroyed || isFinishing) return@runOnUiThread
            if (available) HomeCallback(this, 3).invoke()
            HomeResultCallback(this, 1).invoke(binding.grWheel.visibility == View.VISIBLE)
        }
    }

    /** Billing could not answer: the offer is taken as available when [show] is true. */
    fun showFallbackState(show: Boolean) {
        handleOfferResult(show)
    }

    /** The permission dialog closed: a wheel that waited for it shows now. */
    fun onPermissionResult() {
        if (wheelPending) {
            wheelPending = false
            HomeCallback(this, 3).invoke()
        }
    }

    /** Notifications were allowed: the check runs again and creates the channel. */
    fun onPermissionGranted() {
        viewModel.checkNotificationPermission()
    }

    /** The tabs of the pager, in bottom-navigation order. */
    private class HomePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = TAB_IDS.size

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> TrainingFragment()
            1 -> CustomTrainingFragment()
            2 -> ExerciseListFragment()
            3 -> ProgressFragment()
            else -> SettingsFragment()
        }
    }

    companion object {
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000

        /** Menu ids of the bottom navigation, by tab index. */
        val TAB_IDS = listOf(R.id.nav_training, R.id.nav_custom, R.id.nav_workout, R.id.nav_progress, R.id.nav_setting)
    }
}
