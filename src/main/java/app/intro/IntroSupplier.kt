/*
 * Builds one of six things for IntroActivity, chosen by type, and returns it as Any for the caller
 * to cast. Type 0 inflates the intro layout, checks each required view and returns IntroBinding.
 * Type 1 records that the intro was seen and opens the premium offer or home; it is the supplier
 * IntroClickHandler passes on after the last page. Type 2 snapshots the constraints of clContent,
 * type 3 builds a ChartUpdateAction with a remote delay, type 4 tells whether the full native
 * intro may show, and any other type picks the pager adapter.
 */
package app.intro

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.config.RemoteConfig
import databinding.IntroBinding
import intro.IntroTimer as ChartUpdateAction
import app.databinding.include.IncludeBinding
import app.intro.adapter.IntroViewPageAdapter
import app.intro.adapter.IntroViewPageNoAdsAdapter
import app.view.ViewFinder
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.intro.IntroActivity
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class IntroSupplier(val activity: IntroActivity, val type: Int) : Function0<Any> {
   override fun invoke(): Any {
      return when (this.type) {
         0 -> {
            // Inflating with a null parent and attachToRoot false returns the layout root
            // detached, ready to be checked and bound below.
            val view = this.activity.layoutInflater.inflate(2131492904, null, false)
            // missingId always holds the ID about to be checked, so the thrown message names the
            // first absent view. For example, if only the second FrameLayout is missing, the
            // message names the third ID in this chain.
            var missingId = 2131296509
            val indicator = ViewFinder.findChildView(2131296509, view) as DotsIndicator?
            if (indicator != null) {
               missingId = 2131296575
               val firstFrame = ViewFinder.findChildView(2131296575, view) as FrameLayout?
               if (firstFrame != null) {
                  missingId = 2131296576
                  val secondFrame = ViewFinder.findChildView(2131296576, view) as FrameLayout?
                  if (secondFrame != null) {
                     // The root is cast before the remaining checks, so a root of another class
                     // fails with ClassCastException even when later views are missing.
                     val rootLayout = view as ConstraintLayout
                     missingId = 2131296778
                     val imageView = ViewFinder.findChildView(2131296778, view) as ImageView?
                     if (imageView != null) {
                        missingId = 2131297107
                        val firstIncludeView = ViewFinder.findChildView<View>(2131297107, view)
                        if (firstIncludeView != null) {
                           // Each include is bound as soon as its root view is found, before the
                           // next ID is checked.
                           val firstInclude = IncludeBinding.bind(firstIncludeView)
                           missingId = 2131297108
                           val secondIncludeView = ViewFinder.findChildView<View>(2131297108, view)
                           if (secondIncludeView != null) {
                              val secondInclude = IncludeBinding.bind(secondIncludeView)
                              missingId = 2131297134
                              val linearLayout = ViewFinder.findChildView(2131297134, view) as LinearLayout?
                              if (linearLayout != null) {
                                 missingId = 2131297539
                                 val firstText = ViewFinder.findChildView(2131297539, view) as TextView?
                                 if (firstText != null) {
                                    missingId = 2131297555
                                    val secondText = ViewFinder.findChildView(2131297555, view) as TextView?
                                    if (secondText != null) {
                                       missingId = 2131297556
                                       val thirdText = ViewFinder.findChildView(2131297556, view) as TextView?
                                       if (thirdText != null) {
                                          missingId = 2131297632
                                          val fourthText = ViewFinder.findChildView(2131297632, view) as TextView?
                                          if (fourthText != null) {
                                             missingId = 2131297747
                                             val viewPager = ViewFinder.findChildView(2131297747, view) as ViewPager2?
                                             if (viewPager != null) {
                                                return IntroBinding.bind(rootLayout)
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
            }
            val resourceName = view.resources.getResourceName(missingId)
            // Reaching here means some lookup returned null; getResourceName turns the recorded ID
            // into its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + resourceName)
         }
         1 -> {
            val sharedPreferences = this.activity.getSharedPreferences("app_shared_preference", 0)
            val editor = sharedPreferences.edit()
            editor.putBoolean("set_intro", true)
            editor.apply()
            // Unlike the final branch of IntroNewSupplier, the intro finishes on both paths and
            // the offer gets no start_from_intro extra, so Back from the offer does not return
            // here.
            if (!this.activity.isPremium) {
               val intent = Intent(this.activity, PremiumFirstBeforeHomeActivity::class.java)
               intent.putExtra("start_by_launcher", true)
               intent.putExtra("start_premium", "start_premium_first_before_home")
               intent.putExtra("buy_premium", "buy_premium_first_before_home")
               intent.putExtra("exit_premium", "exit_premium_first_before_home")
               this.activity.startActivity(intent)
               this.activity.finish()
            } else {
               this.activity.startActivity(Intent(this.activity, HomeActivity::class.java))
               this.activity.finish()
            }
            Unit
         }
         2 -> ConstraintSet().apply {
            // clone copies the current constraints of every child of clContent, keyed by view ID.
            this.clone(this@IntroSupplier.activity.binding.clContent)
            val childCount = this@IntroSupplier.activity.binding.clContent.getChildCount()

            // Example: with 5 children, the loop visits indices 0 to 4 and marks the constraint of
            // each.
            for (index in 0 until childCount) {
               // Visibility stays with the views: applying the set later leaves it alone.
               this.getConstraint(this@IntroSupplier.activity.binding.clContent.getChildAt(index).getId()).propertySet.mVisibilityMode =
                  ConstraintSet.VISIBILITY_MODE_IGNORE
            }
         }
         3 -> {
            // A remote value of exactly 1 doubles the delay from 1000 ms to 2000 ms; every other
            // value keeps 1000 ms.
            val delay = if (RemoteConfig.getInstance().getLong("enable_rating_onboarding") == 1L) 2000L else 1000L
            ChartUpdateAction(this.activity, delay)
         }
         4 -> {
            // The full native intro is shown only on the first launch, when enabled remotely and a network is available
            var result = false
            // Only a launch count of exactly 1 passes; from the second launch on, the result is
            // false whatever the remote flag says.
            if (this.activity.getLaunchCount() == 1L) {
               if (RemoteConfig.getInstance().getBoolean("is_show_native_intro_full")) {
                  // The test only needs a default network with known capabilities; it does not
                  // check that the network actually reaches the internet.
                  val manager = this.activity.getSystemService("connectivity") as ConnectivityManager
                  val activeNetwork = manager.activeNetwork
                  result = activeNetwork != null && manager.getNetworkCapabilities(activeNetwork) != null
               }
            }

            result
         }
         else -> {
            // This is the same test IntroClickHandler type 0 uses to choose its page count, so the
            // adapter built here and the count read there come from the same branch.
            if (this.activity.isNextEnabled() && !this.activity.isPremium) {
               IntroViewPageAdapter(this.activity)
            } else IntroViewPageNoAdsAdapter(this.activity)
         }
      }
   }
}
