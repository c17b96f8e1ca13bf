/*
 * Routes every click through one listener class, using the integer id fixed at construction to
 * pick the action and to decide what type the stored handler must be cast to. Many ids pass the
 * handler and the clicked view to a static method on a component or ad class. The other ids act on
 * app screens: they finish an activity, flip a view-model flag, invoke a stored callback, send the
 * user home after a workout, close the premium screen, or run an action for the exercise list. The
 * class keeps no state between clicks beyond the handler and the id.
 */
package app.click

import app.ui.dialog.ExerciseFilterBinder

import app.feedback.AddPhotoViewHolder

import app.home.PremiumFragment

import ads_mobile_sdk.ds0
import ads_mobile_sdk.lv2
import ads_mobile_sdk.r00
import ads_mobile_sdk.xo1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.workoutfinish.WorkoutFinishActivity
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.common.eu
import com.facebook.internal.P_2
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.vungle.ads.NativeAd

import app.exercise.list.ExerciseAdapter
import app.exercise.list.ExerciseListFragment

import helper.ActivityHelper

import app.state.AnalyticsState

/**
 * Click listener shared by several views; [id] selects which target handles the click.
 */
class ClickHandler(
    val handler: Any?,
    val id: Int
) : View.OnClickListener {

    /**
     * The view may be null; it is passed unchanged to the forwarding methods. If the handler's
     * runtime type does not match the type its id expects, the cast throws ClassCastException out
     * of onClick.
     */
    override fun onClick(view: View?) {
        when (id) {
            // Ids 4 through 15 each pass the handler and the view to the matching component
            // class's static method, so the handler must be an instance of that same class.
            4 -> ComponentButton.a(handler as ComponentButton, view)
            5 -> ComponentFrameLayout.a(handler as ComponentFrameLayout, view)
            6 -> ComponentGridView.a(handler as ComponentGridView, view)
            7 -> ComponentHorizontalScrollView.a(handler as ComponentHorizontalScrollView, view)
            8 -> ComponentImageView.a(handler as ComponentImageView, view)
            9 -> ComponentInduceClickView.a(handler as ComponentInduceClickView, view)
            10 -> ComponentLinearLayout.a(handler as ComponentLinearLayout, view)
            11 -> ComponentListView.a(handler as ComponentListView, view)
            12 -> ComponentRelativeLayout.a(handler as ComponentRelativeLayout, view)
            13 -> ComponentScrollView.a(handler as ComponentScrollView, view)
            14 -> ComponentTextView.a(handler as ComponentTextView, view)
            15 -> ComponentWebView.a(handler as ComponentWebView, view)
            18 -> ds0.a(handler as ds0, view)
            // Here the handler is cast to lv2 while the call goes to r00.a, so the caller must
            // supply an lv2 for id 19.
            19 -> r00.a(handler as lv2, view)
            20 -> xo1.a(handler as xo1, view)
            // The handler for id 21 must be a MaxNativeAd, even though the static method called
            // belongs to MaxNativeAdView.
            21 -> MaxNativeAdView.b(handler as MaxNativeAd, view)
            22 -> TTWebsiteActivity.b(handler as TTWebsiteActivity, view)
            23 -> eu.a(handler as eu, view)
            25 -> MoreOfferContainerView.c(handler as MoreOfferContainerView, view)
            26 -> SoundImageView.b(handler as SoundImageView, view)
            27 -> NativeAd.a(handler as NativeAd, view)
            // Id 24 ignores the clicked view and only cancels the handler.
            24 -> (handler as P_2).cancel()
            16 -> {
                // Toggles the boolean state, treating a missing value as false
                val toggleState = (handler as AddPhotoViewHolder).viewModel.toggleState
                // A value that is not yet set counts as false, so the first click stores true and
                // later clicks alternate between true and false.
                val current = toggleState.value as Boolean?
                toggleState.value = !(current ?: false)
            }
            // The clicked view is not passed on; the listener always receives 0.
            2 -> (handler as ExerciseFilterBinder).listener
                .invoke(0)
            28 -> (handler as ExerciseAdapter).callback.onClick()
            0 -> {
                val activity = handler as Activity
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the flag is already visible when finish() runs without blocking
                // the click.
                activity
                    .getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
                    .edit().putBoolean("set_welcome", true).apply()
                activity.finish()
            }
            3 -> (handler as Activity).finish()
            1 -> {
                val wfActivity = handler as WorkoutFinishActivity
                // The flag is set even while the activity is paused, but HomeActivity is only
                // started when it is not paused.
                wfActivity.isFinishHome = true
                if (!wfActivity.isPause) {
                    val intent = Intent(wfActivity, HomeActivity::class.java)
                    intent.putExtra("page_home", 3)
                    // Both analytics flags are reset before HomeActivity starts, so the next start
                    // sees them cleared.
                    AnalyticsState.isAdShown = false
                    AnalyticsState.skipAdOnNextStart = false
                    // Combining NEW_TASK with CLEAR_TASK removes the activities already in the
                    // task, so HomeActivity becomes its only activity and the workout screen
                    // cannot be reached with Back.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ActivityHelper.startActivity(wfActivity, intent)
                }
            }
            17 -> {
                val premium = handler as PremiumFragment
                (premium.viewModel.subscriptionLazy.value as MutableLiveData<Boolean?>).value = false
                try {
                    // popBackStack only schedules the pop and must not be called after state is
                    // saved, so it is used only while the fragment is attached and its state is
                    // unsaved; otherwise the immediate variant is tried. Any exception from either
                    // path is printed and not rethrown, so the click cannot crash the app.
                    if (premium.isAdded && !premium.isStateSaved) {
                        val parentFragmentManager = premium.parentFragmentManager
                        parentFragmentManager.popBackStack()
                    } else {
                        premium.parentFragmentManager.popBackStackImmediate()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Every id from 0 to 28 has its own branch, so only ids outside that range reach
                // this one; the handler must then be an ExerciseListFragment that is attached,
                // because requireActivity throws otherwise.
                val listFragment = handler as ExerciseListFragment
                ActivityHelper.runAction(listFragment.requireActivity(), true, BindingInvoker(listFragment, 23))
            }
        }
    }
}
