/*
 * Handles the taps on the premium screen shown before home, with one listener per view and an
 * index choosing the action. Index 0 and anything above 5 open the privacy page, 1 closes the
 * screen toward home, 2 to 4 pick the weekly, monthly or yearly plan, and 5 starts the purchase.
 * The plan taps read prices the view model already holds, so they take full effect only after
 * product details have loaded.
 */
package app.premium.billing

import helper.ActivityHelper
import app.config.RemoteConfig
import app.ads.ConsentHolder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import app.dispatch.TaskDispatcher
import app.exercise.adapter.ActionRouter
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity

class PremiumClickListener(private val activity: PremiumFirstBeforeHomeActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            // When no app can handle the link, startActivity throws ActivityNotFoundException and
            // a short toast is shown instead.
            0 -> try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://company.example/privacy")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.app_no_browser_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                val intent = Intent(activity, HomeActivity::class.java)
                // The set_up_account flag is written with apply(), which updates the preferences
                // in memory at once and saves to disk in the background.
                activity.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE).edit().run {
                    this.putBoolean("set_up_account", true)
                    this.apply()
                }
                // Together with CLEAR_TASK this makes home the root of a new task, so Back from
                // home cannot return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Only a launch from the intro with the remote flag on goes through the
                // interstitial splash; every other close goes through ConsentHolder, and both are
                // given the home intent.
                if (activity.intent.getBooleanExtra("start_from_intro", false) && RemoteConfig.instance().isEnabled("is_show_inter_splash_first_open")) {
                    Log.e("TAG", "initListener: CLOSE premium but show Inter splash", )
                    ActivityHelper.showInterSplash(activity, ActionRouter(20, activity, intent))
                } else {
                    ConsentHolder.instance.show(activity, false, TaskDispatcher(2, activity, intent))
                }
            }

            2 -> {
                activity.viewBinding.tvFooter.setText(
                    activity.getString(
                        R.string.iap_details_footer_line_one,
                        activity.getString(R.string.txt_week)
                    )
                )
                val weeklyPrice = activity.viewModel.weeklyPrice.value
                if (weeklyPrice != null) {
                    // Until the weekly price has loaded, the tap only changes the footer text.
                    activity.selectPlan(PremiumPlan.WEEKLY, weeklyPrice)
                    // For the weekly plan the per-week figure is simply the weekly price.
                    activity.binding.setPricePerWeek(activity, weeklyPrice)
                }

                val introPrice = activity.viewModel.introPrice.value
            }

            3 -> {
                activity.viewBinding.tvFooter.setText(
                    activity.getString(
                        R.string.iap_details_footer_line_one,
                        activity.getString(R.string.txt_month)
                    )
                )
                val monthlyPrice = activity.viewModel.monthlyPrice.value
                if (monthlyPrice != null) {
                    activity.selectPlan(PremiumPlan.MONTHLY, monthlyPrice)
                }

                // The per-week price shown for the monthly plan is the view model's own per-week
                // value, not the monthly total.
                val monthlyPricePerWeek = activity.viewModel.monthlyPricePerWeek.value
                if (monthlyPricePerWeek != null) {
                    activity.binding.setPricePerWeek(activity, monthlyPricePerWeek)
                }
            }

            4 -> {
                activity.viewBinding.tvFooter.setText(
                    activity.getString(
                        R.string.iap_details_footer_line_one,
                        activity.getString(R.string.txt_year)
                    )
                )
                val yearlyPrice = activity.viewModel.yearlyPrice.value
                if (yearlyPrice != null) {
                    activity.selectPlan(PremiumPlan.YEARLY, yearlyPrice)
                }

                val yearlyPricePerWeek = activity.viewModel.yearlyPricePerWeek.value
                if (yearlyPricePerWeek != null) {
                    activity.binding.setPricePerWeek(activity, yearlyPricePerWeek)
                }
            }

            5 -> {
                // The overlay is made visible while a purchase is being verified, so taps during
                // that time start nothing.
                if (activity.binding.loadingContainer.visibility != View.VISIBLE) {
                    activity.viewModel.selectPlan(activity, activity.selectedProductId)
                }
            }

            else -> try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://company.example/privacy")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.app_no_browser_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
