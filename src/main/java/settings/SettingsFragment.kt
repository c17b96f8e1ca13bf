/*
 * Shows the settings screen. The view binding is inflated lazily by SettingsFragmentAction on
 * first access; onViewCreated fills in the version label, attaches a SettingsClickListener with a
 * distinct action number to each row and then requests a screen ad. A result callback registered
 * at construction calls checkPremiumUser on the host BaseActivity when a launched screen returns a
 * result.
 */
package settings

import base.BaseFragment

import app.home.WorkoutViewModel

import app.ui.detail.ActivityStoreProvider

import app.ads.NativeAdsUtilHolder

import prefs.AppPrefs

import databinding.SettingsBinding

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.valledex.gymworkout.ui.base.BaseActivity


class SettingsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun formatVersion(str: String): String {
            val split = str.split(".")
            return when (split.size) {
                1 -> split[0] + ".0.0"
                2 -> split[0] + "." + split[1] + ".0"
                3 -> split[0] + "." + split[1] + "." + split[2]
                else -> "0.0.0"
            }
        }
    }

    /** Home's shared view model, from the host activity's store. */
    val viewModel: Lazy<WorkoutViewModel> = activityViewModels()

    /**
     * The lazy initializer is action 0, which inflates and checks the layout; it runs on the first
     * binding read.
     */
    val bindingDelegate = lazy(SettingsFragmentAction(this, 0))

    private val binding: SettingsBinding
        get() = bindingDelegate.value as SettingsBinding

    init {
        // Registered in init because activity-result registration must happen before the fragment
        // is created.
        // A screen opened from here may have changed the purchase, so the flag is read again.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            (activity as? BaseActivity)?.checkPremiumUser()
        }
    }

    /**
     * Returns the same cached root on every call, since the binding is created once per fragment
     * instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Missing package info and a null version name both end in "0.0.0".
        val versionName = try {
            val name = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
            formatVersion(name ?: "0.0.0")
        } catch (e: PackageManager.NameNotFoundException) {
            "0.0.0"
        }
        binding.tvVersion.text = versionName

        val bannerRoot: View = binding.banner.root as ConstraintLayout
        // The stored premium flag is read, but the banner is always shown.
        AppPrefs.sharedPreferences.getBoolean("prefs_premium_key", false)
        bannerRoot.visibility = View.VISIBLE

        (binding.banner.root as ConstraintLayout).setOnClickListener(SettingsClickListener(this, 0))
        binding.tvMyProfile.setOnClickListener(SettingsClickListener(this, 1))
        binding.tvGeneralSettings.setOnClickListener(SettingsClickListener(this, 2))
        binding.tvLanguage.setOnClickListener(SettingsClickListener(this, 3))
        binding.tvRateUs.setOnClickListener(SettingsClickListener(this, 4))
        binding.tvFeedback.setOnClickListener(SettingsClickListener(this, 5))
        binding.tvPrivacy.setOnClickListener(SettingsClickListener(this, 6))
        binding.tvMoreApps.setOnClickListener(SettingsClickListener(this, 7))

        NativeAdsUtilHolder.instance.showScreenAd(requireActivity(), binding.root, "screen_setting")
    }
}
