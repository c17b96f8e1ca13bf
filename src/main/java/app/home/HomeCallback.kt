/*
 * Runs one of several home-screen actions, chosen by kind, when invoked with no argument; it
 * returns Unit, or a view binding for the default kind. Kinds 0 and 1 open the premium screen with
 * the same three remove-ads extras. Kind 2 shows the consent flow and hands it a MultiCallback
 * holding a GenderActivity intent and a kind-4 HomeCallback. Kind 3 may reveal the lucky wheel,
 * and kind 4 only marks the wheel as pending on the activity. Any other kind inflates a layout and
 * binds it, after checking that every required child view exists.
 */
package app.home

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2
import app.ads.ConsentHolder
import app.databinding.ActivityHomeBinding
import app.ui.dialog.MultiCallback
import app.ui.dialog.PreferenceStore
import helper.ActivityHelper
import app.view.ViewFinder
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.gender.GenderActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import com.valledex.gymworkout.ui.customview.StrokedGradientTextView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * kind is fixed at construction, so each instance always runs the same branch.
 */
class HomeCallback(val activity: HomeActivity, val kind: Int) : () -> Any {
        override fun invoke(): Any = run {
                    when (kind) {
                        0 -> with(activity) {
                            val i = Intent(this@with, PremiumActivity::class.java)
                            // The premium screen receives these three extras; kind 1 sends
                            // identical values.
                            i.putExtra("start_premium", "start_premium_remove_ads")
                            i.putExtra("buy_premium", "buy_premium_remove_ads")
                            i.putExtra("exit_premium", "exit_premium_remove_ads")
                            ActivityHelper.startActivity(this@with, i)
                            Unit
                        }

                        1 -> with(activity) {
                            val i = Intent(this@with, PremiumActivity::class.java)
                            i.putExtra("start_premium", "start_premium_remove_ads")
                            i.putExtra("buy_premium", "buy_premium_remove_ads")
                            i.putExtra("exit_premium", "exit_premium_remove_ads")
                            ActivityHelper.startActivity(this@with, i)
                            Unit
                        }

                        2 -> with(activity) {
                            // The nested kind-4 HomeCallback, if invoked later, only sets
                            // wheelPending; this branch neither navigates nor touches the wheel
                            // itself.
                            ConsentHolder.instance.show(this@with, true, MultiCallback(this@with, Intent(this@with, GenderActivity::class.java),
                                            HomeCallback(this@with, 4), 0))
                            Unit
                        }

                        3 -> with(activity) {
                            Log.e("TAG", "showCustomDialog: CLICK NOT NOW")
                            Log.e("TAG", "isThirdOrFirstDay: $isThirdOrFirstDay")
                            Log.e("TAG", "logicLuckyWheelShow: $startDayFlag")
                            // The wheel is shown only when all three hold: isThirdOrFirstDay,
                            // startDayFlag exactly 1 and a non-premium user. Otherwise this kind
                            // does nothing beyond logging.
                            if (isThirdOrFirstDay && startDayFlag == 1L && !isPremium) {
                                com.bumptech.glide.Glide.with(activity)
                                    .load(R.drawable.bg_lucky_wheel).into(binding.ivWheel)
                                showWheel()
                                val preferenceStore = PreferenceStore(activity)
                                // The stored count is read with 0 as the default and moves one
                                // step per display, capping at 2: 0 becomes 1, 1 becomes 2, and 2
                                // or more is left unchanged.
                                val countShowWheel: Int = (preferenceStore.getPreference(
                                                0, "count_show_wheel_home") as Number).toInt()
                                if (countShowWheel == 0) {
                                    preferenceStore.putPreference(
                                                    1, "count_show_wheel_home")
                                } else if (countShowWheel == 1) {
                                    preferenceStore.putPreference(
                                                    2, "count_show_wheel_home")
                                }
                            }
                            Unit
                        }

                        4 -> {
                            // Only records the flag on the activity; the wheel is not shown here.
                            activity.wheelPending = true
                            Unit
                        }

                        else -> with(activity) {
                            // The layout is inflated without a parent, so this branch does not
                            // attach the view; the binding built below is returned from invoke.
                            val view = layoutInflater.inflate(2131492903, null, false)
                            // id of the view being looked up, reported if it is missing
                            var id = 2131296374
                            // The block returns the binding, or null at the first missing child.
                            // The elvis after it turns null into a NullPointerException naming the
                            // resource held in id, which each step sets just before its lookup.
                            run bind@{
                                val adView = ViewFinder.findChildViewById<View>(2131296374, view) ?: return@bind null
                                // A child missing inside adView is reported at once with its own
                                // resource name, not through id, which still holds the adView
                                // lookup.
                                if ((ViewFinder.findChildViewById(2131297109, adView) as FrameLayout?) == null) {
                                    val resourceName = adView.resources.getResourceName(2131297109)
                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                }
                                adView as FrameLayout
                                id = 2131296389
                                val bottomNavigation = ViewFinder.findChildViewById(2131296389, view) as BottomNavigationView?
                                    ?: return@bind null
                                id = 2131296567
                                val fragmentContainer = ViewFinder.findChildViewById(2131296567, view) as FrameLayout?
                                    ?: return@bind null
                                id = 2131296612
                                val group = ViewFinder.findChildViewById(2131296612, view) as Group? ?: return@bind null
                                id = 2131296615
                                val grWheel = ViewFinder.findChildViewById(2131296615, view) as Group? ?: return@bind null
                                id = 2131296628
                                val groupProgress = ViewFinder.findChildViewById(2131296628, view) as Group? ?: return@bind null
                                id = 2131296735
                                val ivWheel = ViewFinder.findChildViewById(2131296735, view) as ImageView? ?: return@bind null
                                id = 2131296743
                                val ivIcon = ViewFinder.findChildViewById(2131296743, view) as ImageView? ?: return@bind null
                                id = 2131296794
                                val ivPremium = ViewFinder.findChildViewById(2131296794, view) as ImageView? ?: return@bind null
                                id = 2131296799
                                // Lookups whose result is not kept only confirm that the child
                                // exists; a missing one still aborts the bind.
                                ViewFinder.findChildViewById(2131296799, view) as ImageView? ?: return@bind null
                                id = 2131296814
                                val ivAvatar = ViewFinder.findChildViewById(2131296814, view) as ImageView? ?: return@bind null
                                id = 2131297177
                                ViewFinder.findChildViewById(2131297177, view) as ProgressBar? ?: return@bind null
                                id = 2131297506
                                val tvSpin = ViewFinder.findChildViewById(2131297506, view) as TextView? ?: return@bind null
                                id = 2131297508
                                val tvTitle = ViewFinder.findChildViewById(2131297508, view) as TextView? ?: return@bind null
                                id = 2131297542
                                ViewFinder.findChildViewById(2131297542, view) as TextView? ?: return@bind null
                                id = 2131297544
                                ViewFinder.findChildViewById(2131297544, view) as TextView? ?: return@bind null
                                id = 2131297632
                                val tvSubtitle = ViewFinder.findChildViewById(2131297632, view) as TextView? ?: return@bind null
                                id = 2131297656
                                ViewFinder.findChildViewById(2131297656, view) as StrokedGradientTextView? ?: return@bind null
                                id = 2131297710
                                ViewFinder.findChildViewById<View>(2131297710, view) ?: return@bind null
                                id = 2131297720
                                ViewFinder.findChildViewById<View>(2131297720, view) ?: return@bind null
                                id = 2131297749
                                ViewFinder.findChildViewById<View>(2131297749, view) ?: return@bind null
                                id = 2131297772
                                val viewPager = ViewFinder.findChildViewById(2131297772, view) as ViewPager2? ?: return@bind null
                                // This cast expects the inflated root to be a ConstraintLayout;
                                // any other root type throws ClassCastException rather than the
                                // missing-view error.
                                view as ConstraintLayout
                                // The binding built here becomes the return value of invoke; none
                                // of the local variables above are passed to it.
                                ActivityHomeBinding.bind(view)
                            } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                        }
                    }
                }
}
