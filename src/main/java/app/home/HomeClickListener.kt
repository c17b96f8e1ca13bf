/*
 * Handles clicks on the home screen, where the constructor's kind picks one of four actions on the
 * owning HomeActivity. Kind 0 hides the wheel and checks notification permission, 1 logs an event
 * and opens GenderActivity, 2 opens PremiumActivity, and every other value opens
 * MyProfileActivity.
 */
package app.home

import android.content.Intent
import android.view.View
import com.valledex.gymworkout.ui.component.gender.GenderActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import app.ads.AnalyticsHelper
import app.util2.hide
import helper.ActivityHelper
import app.view.ViewFinder

public class HomeClickListener(
    public val activity: HomeActivity,
    public val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any kind other than 0, 1 or 2 falls through to the profile branch, so an unexpected kind
        // opens the profile screen.
        when (this.kind) {
            0 -> {
                val homeActivity = this.activity
                val grWheel = homeActivity.binding.grWheel
                grWheel.hide()
                homeActivity.checkNotificationPermission()
            }
            1 -> {
                val homeActivity2 = this.activity
                AnalyticsHelper.firebaseAnalytics.logEvent("go_set_up_home", AnalyticsHelper.params)
                // ViewFinder.launchDirectly picks between a plain startActivity and passing the
                // same intent to ActivityHelper.launch. The profile branch makes the same choice.
                if (ViewFinder.launchDirectly) {
                    homeActivity2.startActivity(Intent(homeActivity2, GenderActivity::class.java))
                } else {
                    ActivityHelper.launch(homeActivity2, Intent(homeActivity2, GenderActivity::class.java))
                }
            }
            2 -> {
                val homeActivity3 = this.activity
                val intent = Intent(homeActivity3, PremiumActivity::class.java)
                // Each of the start, buy and exit keys gets a fixed string whose value ends in the
                // home screen's name.
                intent.putExtra("start_premium", "start_premium_screen_home")
                intent.putExtra("buy_premium", "buy_premium_screen_home")
                intent.putExtra("exit_premium", "exit_premium_screen_home")
                homeActivity3.startActivity(intent)
            }
            else -> {
                val homeActivity4 = this.activity
                val intent2 = Intent(homeActivity4, MyProfileActivity::class.java)
                if (ViewFinder.launchDirectly) {
                    homeActivity4.startActivity(intent2)
                } else {
                    ActivityHelper.launch(homeActivity4, intent2)
                }
            }
        }
    }
}
