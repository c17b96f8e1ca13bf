/*
 * Runs one step for the premium screen shown before home, chosen by action: 0 hides the loading
 * overlay, 1 finishes up after a verified purchase, and any other value calls the activity's
 * connectBillingClient. After a purchase it logs the analytics event named by the buy_premium
 * extra. It then either returns RESULT_OK to the caller or restarts the app from the launcher.
 */
package app.premium.billing

import app.billing.StoreBilling
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import app.ads.AnalyticsHelper
import app.billing4.DispatchHandler
import com.valledex.gymworkout.ui.component.launch.LauncherActivity
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity

class PremiumFirstPurchaseRunnable(private val activity: PremiumFirstBeforeHomeActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.binding.loadingContainer.visibility = View.GONE
            }
            1 -> {
                activity.binding.loadingContainer.visibility = View.VISIBLE
                Log.e("TAG", "verifySubPurchase: ${activity.intent.getBooleanExtra("finish_next_action", false)}", )
                val buyPremium = activity.intent.getStringExtra("buy_premium")
                if (buyPremium != null) {
                    Log.e("TAG", "verifySubPurchase: $buyPremium", )
                    Log.e("TAG", "logPremiumAction: $buyPremium", )
                    AnalyticsHelper.firebaseAnalytics.logEvent(buyPremium, AnalyticsHelper.params)
                }
                // A caller that asked for finish_next_action gets RESULT_OK. A fresh billing
                // client is started first, and its setup listener queries purchases and product
                // details again.
                if (activity.intent.getBooleanExtra("finish_next_action", false)) {
                    val billingClient = StoreBilling.newClient(activity, DispatchHandler(5))
                    billingClient.startConnection(
                        PremiumFirstBillingSetupListener(billingClient, activity, activity)
                    )
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()
                } else {
                    // Otherwise the launcher starts as the root of a new task, and finishAffinity
                    // closes this activity and those beneath it in the task.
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
