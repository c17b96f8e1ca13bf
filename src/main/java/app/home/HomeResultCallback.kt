/*
 * Handles a result delivered to the home activity as one untyped value, with kind choosing how the
 * value is cast and used. The kinds cover the loaded user for the avatar, notification permission
 * state and request, a delayed hide of the progress group, and the back-press choice between an
 * exit dialog and closing a sale screen. One more kind rechecks premium status. If the value has
 * the wrong type for its kind, the cast throws an exception.
 */
package app.home

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.ads.NativeAdsUtilHolder
import app.billing.SalePopupFragment
import layouts.RulerLayoutBinding as ViewDecorator
import app.click.ClickHandler
import app.view.ViewFinder
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.home.HomeActivity

class HomeResultCallback(val activity: HomeActivity, val kind: Int) : (Any?) -> Any {
        override fun invoke(value: Any?): Any = run {
                    when (kind) {
                        0 -> with(activity) {
                            // A null user leaves the avatar unchanged. Otherwise the flag decides
                            // between a gender icon, taken from the view model's current user, and
                            // the default home icon.
                            if ((value as User?) != null) {
                                val sharedPreferences = getSharedPreferences("app_shared_preference", 0)
                                if (sharedPreferences.getBoolean("is_custom_body_temp", false)) {
                                    viewModel.getUser()?.let { currentUser ->
                                        val iconRes = if (currentUser.gender) R.drawable.ic_boy else R.drawable.ic_girl
                                        Glide.with(this@with)
                                            .load(iconRes).circleCrop()
                                            .into(this@with.binding.ivAvatar)
                                    }
                                } else {
                                    Glide.with(this@with).load(R.drawable.ic_home)
                                        .circleCrop().into(binding.ivAvatar)
                                }
                            }
                            Unit
                        }

                        1 -> {
                            activity.apply {
                                // The permission check runs only when the delivered flag is false.
                                if (!(value as Boolean)) {
                                    checkNotificationPermission()
                                }
                            }
                            Unit
                        }

                        2 -> {
                            // HomeDelayedTask kind 2 falls through to its default branch, so the
                            // progress group is hidden after 1.5 seconds if the activity is still
                            // alive.
                            Handler(Looper.getMainLooper()).postDelayed(HomeDelayedTask(activity, 2), 1500L)
                            Unit
                        }

                        3 -> {
                            activity.apply {
                                val isNeedPermission = value as Boolean
                                if (isNeedPermission) {
                                    WorkoutViewModel.ensureNotificationChannel(activity)
                                }
                            }
                            Unit
                        }

                        4 -> {
                            // POST_NOTIFICATIONS is a runtime permission only from API 33
                            // (TIRAMISU); on older versions nothing is requested.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                activity.resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                            Unit
                        }

                        5 -> with(activity) {
                            val currentFragment: Fragment? = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
                            // If the container holds a PremiumFragment or SalePopupFragment, that
                            // entry is popped instead of showing the exit dialog.
                            if (currentFragment !is PremiumFragment && currentFragment !is SalePopupFragment) {
                                val view = LayoutInflater.from(this@with).inflate(2131492971, null, false)
                                // id of the view being looked up, reported if it is missing
                                var id = 2131297105
                                // The find block yields the quit TextView or null. A missing child
                                // throws an exception naming id, which holds the lookup that
                                // failed.
                                val quitButton: View = run find@{
                                    val adView = ViewFinder.findChildViewById<View>(2131297105, view) ?: return@find null
                                    ViewDecorator.bind(adView)
                                    id = 2131297489
                                    ViewFinder.findChildViewById<TextView>(2131297489, view)
                                } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                                val layout = view as ConstraintLayout
                                val showExitAppDialog = AlertDialog.Builder(this@with, R.style.Theme_BottomSheetDialog)
                                showExitAppDialog.setView(layout)
                                val quitDialog = showExitAppDialog.create()
                                quitDialog.window?.setGravity(Gravity.BOTTOM)
                                // Bottom gravity and a transparent window background mean only the
                                // inflated layout's own background is drawn.
                                quitDialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
                                NativeAdsUtilHolder.instance.showScreenAd(this@with, layout, "dialog_exit_app")
                                // ClickHandler kind 3 handles the quit tap; the dialog is shown
                                // only after the ad and the listener are attached.
                                quitButton.setOnClickListener(ClickHandler(this@with, 3))
                                quitDialog.show()
                            } else {
                                try {
                                    // popBackStack throws IllegalStateException once state is
                                    // saved, so the pop and the reset are both skipped in that
                                    // case. Resetting subscriptionLazy to false undoes the true
                                    // that WheelAnimationListener sets when it adds its sale
                                    // screen.
                                    if (!supportFragmentManager.isStateSaved) {
                                        val fragmentManager = supportFragmentManager
                                        fragmentManager.popBackStack()
                                        viewModel.subscriptionLazy.value.value = false
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                            Unit
                        }

                        else -> with(activity) {
                            // Only the exact string check_premium triggers the recheck, the icon
                            // update and recreate; any other string is ignored.
                            if ((value as String).equals("check_premium")) {
                                checkPremiumUser()
                                binding.ivPremium.setVisibility(if (!isPremium) View.VISIBLE else View.GONE)
                                recreate()
                            }
                            Unit
                        }
                    }
                }
}
