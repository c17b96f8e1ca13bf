/*
 * Runs one step for the premium activity, chosen by action: 0 hides the loading overlay, 1
 * finishes up after a verified purchase, and any other value calls the activity's
 * connectBillingClient. After a purchase it logs the analytics event named by the buy_premium
 * extra. It then picks one of three exits from the launching intent: straight to home, back to the
 * caller with RESULT_OK, or a restart through the launcher.
 */
package app.premium.billing

import app.billing.StoreBilling
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import app.ads.AnalyticsHelper
import app.billing4.DispatchHandler
import app.state.AnalyticsState
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.launch.LauncherActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity

class PremiumPurchaseRunnable(private val activity: PremiumActivity, private val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.binding.loadingContainer.visibility = View.GONE
            }

            1 -> {
                activity.binding.loadingContainer.visibility = View.VISIBLE
                Log.e(
                    "TAG",
                    "verifySubPurchase: " + activity.intent.getBooleanExtra(
                        "finish_next_action", false
                    )
                )
                val buyPremium = activity.intent.getStringExtra("buy_premium")
                if (buyPremium != null) {
                    Log.e("TAG", "verifySubPurchase: $buyPremium")
                    Log.e("TAG", "logPremiumAction: $buyPremium")
                    AnalyticsHelper.firebaseAnalytics.logEvent(buyPremium, AnalyticsHelper.params)
                }

                // This check comes before finish_next_action, so an intent carrying both goes to
                // home.
                if (activity.intent.getBooleanExtra("action_buy_premium_intent", false)) {
                    AnalyticsState.isInterShown = false
                    AnalyticsState.isSplashInterShown = false
                    // The new home task replaces this one, and finishAffinity closes this activity
                    // and those beneath it.
                    val nextIntent = Intent(activity, HomeActivity::class.java)
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // The three after-purchase extras are copied to home, with defaults of false,
                    // false and -1 when the caller did not set them.
                    nextIntent.putExtra(
                        "go_exercise_after_buy",
                        activity.intent.getBooleanExtra("go_exercise_after_buy", false)
                    )
                    nextIntent.putExtra(
                        "go_settings_after_buy",
                        activity.intent.getBooleanExtra("go_settings_after_buy", false)
                    )
                    nextIntent.putExtra(
                        "go_home_after",
                        activity.intent.getIntExtra("go_home_after", -1)
                    )
                    activity.startActivity(nextIntent)
                    activity.finishAffinity()
                } else if (activity.intent.getBooleanExtra(
                        "finish_next_action",
                        false
                    )
                ) {
                    // A new billing client is connected before finishing. Its setup listener
                    // queries purchases with code 19 and reloads product details for the selected
                    // plan.
                    val billingClient = StoreBilling.newClient(activity, DispatchHandler(4))
                    billingClient.startConnection(
                        PremiumBillingSetupListener(billingClient, activity, activity)
                    )
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()
                } else {
                    // With neither extra set, the app restarts from the launcher as the root of a
                    // new task.
                    val nextIntent = Intent(activity, LauncherActivity::class.java)
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(nextIntent)
                    activity.finishAffinity()
                }
            }

            else -> {
                activity.connectBillingClient()
            }
        }
    }
}
