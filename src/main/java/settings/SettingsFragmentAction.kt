/*
 * Performs the work behind the settings screen's lazy binding and two of its click actions. Action
 * 0 inflates the settings layout, checks each required child ID in turn and binds the root,
 * throwing if any is absent; action 1 starts FeedbackActivity; the default branch records rating
 * flags and opens the store page when AdSizeFactory reports a connection. The non-binding branches
 * return Unit because invoke must return Any.
 */
package settings

import android.view.View
import adsize.AdSizeFactory

import settings.SettingsBannerBinding as ListenerAdapter

import layouts.RulerLayoutBinding

import databinding.SettingsBinding

import app.view.ViewFinder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.valledex.gymworkout.ui.component.feedback.FeedbackActivity

// Actions of the settings screen, chosen by [action]: 0 inflates the binding,
// 1 opens the feedback screen, anything else opens the store page for rating.
class SettingsFragmentAction(
    val fragment: SettingsFragment,
    val action: Int
) : () -> Any {
    override operator fun invoke(): Any {
        when (action) {
            0 -> {
                // Inflated with no parent and not attached; the fragment returns this root from
                // onCreateView.
                val view = fragment.layoutInflater.inflate(2131493020, null, false)
                // Holds the ID being checked, so the exception below names the first required view
                // that was not found.
                var missingId = 2131296836
                // The checks run in a fixed order: banner, ruler, feedback, general settings,
                // language, more apps, profile, privacy, rate, version, then one last ID; each
                // runs only if every one before it succeeded.
                val bannerView = ViewFinder.findChildViewById<View>(2131296836, view)
                if (bannerView != null) {
                    // The banner include is bound from its own root view.
                    val banner = ListenerAdapter.bind(bannerView)
                    missingId = 2131297105
                    val rulerView = ViewFinder.findChildViewById<View>(2131297105, view)
                    if (rulerView != null) {
                        RulerLayoutBinding.bind(rulerView)
                        missingId = 2131297490
                        val tvFeedback = ViewFinder.findChildViewById(2131297490, view) as TextView?
                        if (tvFeedback != null) {
                            missingId = 2131297503
                            val tvGeneralSettings = ViewFinder.findChildViewById(2131297503, view) as TextView?
                            if (tvGeneralSettings != null) {
                                missingId = 2131297526
                                val tvLanguage = ViewFinder.findChildViewById(2131297526, view) as TextView?
                                if (tvLanguage != null) {
                                    missingId = 2131297548
                                    val tvMoreApps = ViewFinder.findChildViewById(2131297548, view) as TextView?
                                    if (tvMoreApps != null) {
                                        missingId = 2131297551
                                        val tvMyProfile = ViewFinder.findChildViewById(2131297551, view) as TextView?
                                        if (tvMyProfile != null) {
                                            missingId = 2131297577
                                            val tvPrivacyPolicy = ViewFinder.findChildViewById(2131297577, view) as TextView?
                                            if (tvPrivacyPolicy != null) {
                                                missingId = 2131297580
                                                val tvRateUs = ViewFinder.findChildViewById(2131297580, view) as TextView?
                                                if (tvRateUs != null) {
                                                    missingId = 2131297684
                                                    val tvVersion = ViewFinder.findChildViewById(2131297684, view) as TextView?
                                                    if (tvVersion != null) {
                                                        missingId = 2131297754
                                                        if (ViewFinder.findChildViewById<View>(2131297754, view) != null) {
                                                            // The layout root must be a ConstraintLayout,
                                                            // otherwise this cast throws ClassCastException.
                                                            val layout = view as ConstraintLayout
                                                            return SettingsBinding.bind(layout)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric ID
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val activity = fragment.requireActivity()
                // Started directly from the fragment, not through the activity-result callback the
                // fragment registers.
                fragment.startActivity(Intent(activity, FeedbackActivity::class.java))
                return Unit
            }
            else -> {
                val context = fragment.requireContext()
                // When not connected, only a short toast is shown and no flag is written.
                if (AdSizeFactory.isConnected(context)) {
                    try {
                        // Mode 0 is Context.MODE_PRIVATE; the two flags go through separate
                        // editors, each applied asynchronously, and both are written before the
                        // launch, so they stay set even when the fallback launch runs.
                        val preferences = fragment.requireContext().getSharedPreferences("app_shared_preference", 0)
                        val editor = preferences.edit()
                        editor.putBoolean("is_show_rate_at_custom", true)
                        editor.apply()
                        val preferences2 = fragment.requireContext().getSharedPreferences("app_shared_preference", 0)
                        val editor2 = preferences2.edit()
                        editor2.putBoolean("is_show_rate_us_home", false)
                        editor2.apply()
                        // The first attempt uses a fixed web URL; if no app handles it, the catch
                        // retries with a market URI built from the running package name.
                        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.gymworkout")
                        fragment.startActivity(Intent("android.intent.action.VIEW", uri))
                    } catch (e: ActivityNotFoundException) {
                        val uri = Uri.parse("market://details?id=" + fragment.requireContext().packageName)
                        fragment.startActivity(Intent("android.intent.action.VIEW", uri))
                    }
                } else {
                    // Short toast with a string resource, shown when there is no connection.
                    Toast.makeText(fragment.requireContext(), 2131820931, 0).show()
                }
                return Unit
            }
        }
    }
}
