/*
 * Builds one of four things for IntroNewActivity, chosen by type. Type 0 inflates and checks the
 * intro layout and returns IntroNewBinding, type 1 builds a ClickActionListener with a remotely
 * configured delay, and type 2 builds the pager adapter. Any other type records that the intro was
 * seen and leaves it. The result is typed Any, so each caller must cast it to what its type
 * produces.
 */
package app.intro

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.config.RemoteConfig
import databinding.IntroNewBinding
import intro.IntroTimer as ClickActionListener
import app.intro.adapter.IntroNewViewPageAdapter
import app.view.ViewFinder
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.intro.IntroNewActivity
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class IntroNewSupplier(val activity: IntroNewActivity, val type: Int) : Function0<Any> {
   override fun invoke(): Any {
      return when (this.type) {
         0 -> {
            val view = this.activity.layoutInflater.inflate(2131492905, null, false)
            // missingId is set before each lookup, so the exception names the first required view
            // that is absent; once one check fails, the later IDs are never checked.
            var missingId = 2131296509
            val indicator = ViewFinder.findChildView(2131296509, view) as DotsIndicator?
            if (indicator != null) {
               missingId = 2131296575
               if (ViewFinder.findChildView(2131296575, view) as FrameLayout? != null) {
                  missingId = 2131297539
                  val firstText = ViewFinder.findChildView(2131297539, view) as TextView?
                  if (firstText != null) {
                     missingId = 2131297556
                     val secondText = ViewFinder.findChildView(2131297556, view) as TextView?
                     if (secondText != null) {
                        missingId = 2131297632
                        val thirdText = ViewFinder.findChildView(2131297632, view) as TextView?
                        if (thirdText != null) {
                           missingId = 2131297747
                           val viewPager = ViewFinder.findChildView(2131297747, view) as ViewPager2?
                           if (viewPager != null) {
                              // A root that is not a ConstraintLayout throws ClassCastException
                              // here instead of the missing-view error.
                              val rootLayout = view as ConstraintLayout
                              return IntroNewBinding.bind(rootLayout)
                           }
                        }
                     }
                  }
               }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
         }
         1 -> {
            // Only a remote value of exactly 1 gives 2000 ms; any other value gives 1000 ms.
            val delay = if (RemoteConfig.getInstance().getLong("enable_rating_onboarding") == 1L) 2000L else 1000L
            ClickActionListener(this.activity, delay)
         }
         2 -> IntroNewViewPageAdapter(this.activity)
         else -> {
            val preferences = this.activity.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putBoolean("set_intro", true)
            editor.apply()
            // Non-premium users get the offer with start_from_intro set, while premium users go
            // straight home and the intro finishes.
            if (!this.activity.isPremium) {
               val intent = Intent(this.activity, PremiumFirstBeforeHomeActivity::class.java)
               intent.putExtra("start_from_intro", true)
               intent.putExtra("start_by_launcher", true)
               intent.putExtra("start_premium", "start_premium_first_before_home")
               intent.putExtra("buy_premium", "buy_premium_first_before_home")
               intent.putExtra("exit_premium", "exit_premium_first_before_home")
               // The intro stays below the offer, so Back on the offer returns here.
               this.activity.startActivity(intent)
            } else {
               this.activity.startActivity(Intent(this.activity, HomeActivity::class.java))
               this.activity.finish()
            }
            // Unit gives this side-effect branch a value, since invoke must return Any.
            Unit
         }
      }
   }
}
