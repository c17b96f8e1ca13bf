/*
 * Routes each settings row tap to its screen or external page. The fragment creates one listener
 * per row with a fixed action number, and the listener reaches the fragment's context and activity
 * only at click time. Actions 1 to 3 go through ActivityHelper, action 0 starts the premium screen
 * directly, action 4 shows the rate dialog, action 5 hands a feedback action to ActivityHelper,
 * and the web-link branches fall back to a toast.
 */
package settings

import app.util2.AppUtils

import feedback.FunctionDispatcher

import helper.ActivityHelper

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.valledex.gymworkout.ui.component.generalsettings.GeneralSettingsActivity
import com.valledex.gymworkout.ui.component.language.LanguageActivity
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity

// Click handler for the settings rows, chosen by [action].
class SettingsClickListener(
    val fragment: SettingsFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val intent = Intent(fragment.requireContext(), PremiumActivity::class.java)
                // Boolean flags and event labels passed to the premium screen, each labelled for
                // the settings banner.
                intent.putExtra("action_buy_premium_intent", true)
                intent.putExtra("go_settings_after_buy", true)
                intent.putExtra("buy_premium", "buy_premium_by_banner_settings")
                intent.putExtra("start_premium", "start_premium_banner_settings")
                intent.putExtra("exit_premium", "exit_premium_by_banner_settings")
                fragment.startActivity(intent)
            }
            1 -> {
                val intent = Intent(fragment.requireContext(), MyProfileActivity::class.java)
                ActivityHelper.startActivity(fragment.requireActivity(), intent)
            }
            2 -> {
                val intent = Intent(fragment.requireContext(), GeneralSettingsActivity::class.java)
                ActivityHelper.startActivity(fragment.requireActivity(), intent)
            }
            3 -> {
                val intent = Intent(fragment.requireContext(), LanguageActivity::class.java)
                ActivityHelper.startActivity(fragment.requireActivity(), intent)
            }
            4 -> {
                // The first callback opens the store page through SettingsFragmentAction's default
                // branch; the second forwards its two arguments to FunctionDispatcher with action
                // 2.
                AppUtils.showRateDialog(
                    fragment.requireContext(),
                    "show_rate_in_settings",
                    { SettingsFragmentAction(fragment, 2)() },
                    { subject, body -> FunctionDispatcher(fragment, 2)(subject, body) }
                )
            }
            5 -> {
                // Action 1 of SettingsFragmentAction opens the feedback screen;
                // ActivityHelper.runAction receives it together with the flag true.
                ActivityHelper.runAction(fragment.requireActivity(), true, SettingsFragmentAction(fragment, 1))
            }
            6 -> {
                val activity = fragment.requireActivity()
                try {
                    // If no app can handle the VIEW intent, ActivityNotFoundException is caught
                    // and a short toast with a string resource is shown instead.
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://company.example/privacy")))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, activity.getString(2131821627), 0).show()
                }
            }
            else -> {
                // Reached for 7, the more-apps row, and for any other action number outside 0 to
                // 6.
                val activity2 = fragment.requireActivity()
                try {
                    activity2.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")))
                } catch (e2: ActivityNotFoundException) {
                    Toast.makeText(activity2, activity2.getString(2131821627), 0).show()
                }
            }
        }
    }
}
