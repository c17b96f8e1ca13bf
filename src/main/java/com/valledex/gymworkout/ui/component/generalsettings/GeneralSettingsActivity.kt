/*
 * Shows the general settings screen. It reads the sound switch and volume from the
 * "app_shared_preference" preferences and displays the size of the internal and external cache
 * folders in KB. It logs a screen event once per `onCreate`. Each settings row is wired to a
 * listener chosen by a code number.
 */
package com.valledex.gymworkout.ui.component.generalsettings

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.dialog.SettingsCheckListener
import com.valledex.gymworkout.ui.base.BaseActivity
import databinding.GeneralSettingsBinding
import helper.ActivityHelper
import settings.GeneralSettingsClickListener as SettingsClickListener
import settings.SettingsSeekBarListener
import settings.SettingsViewModel
import storage.CachePaths
import tracking.EventTracker

class GeneralSettingsActivity : BaseActivity() {

    val binding by lazy {
        GeneralSettingsBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<SettingsViewModel>()

    companion object {
        const val defaultCode = 0
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun handleBackPress(): Boolean {
        // Returns true unconditionally, reporting the back press as handled.
        ActivityHelper.navigateBack(this)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.show()
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            window.statusBarColor = getColor(2131034181)

            // The preferences are opened through the view model's context, in private mode.
            val sharedPref = viewModel.context.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
            // If the keys are missing, sound defaults to off and volume to 100.
            fun isSoundOn() = sharedPref.getBoolean("sound_effect_key", false)
            fun getSoundEffectVolume() = sharedPref.getInt("sound_effect_volume", 100)

            // Setting `isChecked` or `progress` fires any listener already attached to the view,
            // which for the seek bar reports the change as not made by the user.
            swVoice.isChecked = isSoundOn()
            seekBarVolume.progress = getSoundEffectVolume()
            /* Cache size of the internal and external cache folders, in KB */
            val internalCacheDir = cacheDir
            // This local shadows the activity property and can be null when shared storage is
            // unavailable, hence the check inside `currentCacheSize`.
            val externalCacheDir = externalCacheDir
            fun currentCacheSize(): Long {
                var size = CachePaths.cacheSizeInBytes(internalCacheDir)
                if (externalCacheDir != null) {
                    size += CachePaths.cacheSizeInBytes(externalCacheDir)
                }
                return size
            }
            // Integer division truncates, so 1,535,000 bytes shows as 1499 KB and anything under
            // 1024 bytes shows as 0.
            val cacheSizeInKb = currentCacheSize() / 1024

            // The KB figure is passed as a string argument to a formatted string resource.
            tvCacheSize.text = getString(
                2131820550,
                cacheSizeInKb.toString()
            )
            // Logs the event with the name only, passing null for the second argument.
            EventTracker.logEvent(this@GeneralSettingsActivity, null, "screen_general_settings")
        }
    }

    override fun setupListeners() {
    }

    override fun initData() {
        binding.apply {
            // The number picks the action for each row, 0 to 6. The 2 passed to the switch
            // listener belongs to a different listener class.
            clearConfig.setOnClickListener(SettingsClickListener(this@GeneralSettingsActivity, 0))
            soundEffect.setOnClickListener(SettingsClickListener(this@GeneralSettingsActivity, 1))
            swVoice.setOnCheckedChangeListener(SettingsCheckListener(binding, this@GeneralSettingsActivity, 2))
            darkMode.setOnClickListener(SettingsClickListener(this@GeneralSettingsActivity, 2))
            myProfile.setOnClickListener(SettingsClickListener(this@GeneralSettingsActivity, 3))
            suggestions.setOnClickListener(SettingsClickListener(this@GeneralSettingsActivity, 4))
            units.setOnClickListener(SettingsClickListener(this@GeneralSettingsActivity, 5))
            firstDay.setOnClickListener(SettingsClickListener(this@GeneralSettingsActivity, 6))
            // The volume listener takes only the activity, not the binding.
            seekBarVolume.setOnSeekBarChangeListener(SettingsSeekBarListener(this@GeneralSettingsActivity))
        }
    }
}
