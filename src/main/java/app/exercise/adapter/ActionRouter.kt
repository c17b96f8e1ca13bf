/*
 * Packs a case number, a target and an argument into a no-argument function, so that navigation,
 * an ad load, an animation, an analytics event or a list update can be handed to other code and
 * run later. invoke() casts target and argument to the types the chosen case expects, so a
 * mismatched pair fails with a ClassCastException only when the action runs, not when it is built.
 * Many cases start an activity, or an activity-result launcher, with one parcelable extra. Several
 * start a prepared intent and then finish the current activity. Each case returns Unit, except
 * case 10 and cases 23 onward, which return the value of the call they pass the work to.
 */
package app.exercise.adapter

import B0.w0_2 as AdHolder
import app.ads.AdConfig
import app.ads.AnalyticsHelper
import app.ads.InterstitialHolder
import app.ads.InterstitialLauncherUtil
import adstate.AdLoadState
import V6.a_2 as AdRequestLauncher
import S6.j as AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import app.billing2.PremiumCallbackHandler
import app.databinding.ActivityHomeBinding
import databinding.ActivityEquipmentBinding as AdFailureTask
import databinding.FitnessLevelBinding
import databinding.GenderBinding
import databinding.SelectGoalBinding
import app.workout.exercise.ExerciseAdapter
import app.workout.exercise.ExerciseViewHolder as ExerciseItemHolder
import app.exercise.list.ExerciseListFragment
import app.home.SpinInterpolator
import app.home.WheelAnimationListener
import app.premium.billing.PaywallPlanViews
import app.premium.billing.PremiumPlan
import app.progress.ProgressFragment
import app.config.RemoteConfig
import app.training.screen.TrainingFragment
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.DialogType
import app.ui.dialog.SheetSwitchCallback
import app.ui.dialog.UserDraftHolder
import app.util2.IntentExtras
import app.workout.adapter.WorkoutAdapter
import app.obmevio.ExerciseViewHolder
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.component.createexercise.CreateExerciseActivity
import com.valledex.gymworkout.ui.component.creatework.CreateWorkActivity
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import com.valledex.gymworkout.ui.component.detailhistory.DetailHistoryActivity
import com.valledex.gymworkout.ui.component.equipment.SelectEquipmentActivity
import com.valledex.gymworkout.ui.component.fitnesslevel.FitnessLevelActivity
import com.valledex.gymworkout.ui.component.gender.GenderActivity
import com.valledex.gymworkout.ui.component.goal.SelectGoalActivity
import com.valledex.gymworkout.ui.component.history.HistoryActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.language.LanguageActivity
import com.valledex.gymworkout.ui.component.language.LanguageFirstOpenActivity
import com.valledex.gymworkout.ui.component.launch.LauncherActivity
import com.valledex.gymworkout.ui.component.musclefocus.MuscleFocusActivity
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Eo
import com.inmobi.media.Fo
import com.inmobi.media.q_2
import com.inmobi.media.u5_2
import com.inmobi.media.xn
import com.inmobi.media.yn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern

// Deferred action; caseIndex selects which one runs on invoke().
class ActionRouter(
    val caseIndex: Int,
    val target: Any,
    val argument: Any?,
) : () -> Any? {

    /**
     * The case is picked only by caseIndex. An index outside 0..26 goes to the final branch, which
     * casts target to View, rather than being ignored.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Built by CreateExerciseCallback for an exercise it receives. The save screen
                // opens through firstLauncher, so its result goes to whatever callback that
                // launcher was registered with.
                val b1 = target as CreateExerciseActivity
                val m = b1.firstLauncher
                val intent = Intent(b1, SaveCustomTrainingActivity::class.java)
                intent.putExtra("training_exercise", argument as TrainingExercise)
                m.launch(intent)
                Unit
            }
            1 -> {
                val b1 = target as CreateExerciseViewModel
                val c1 = argument as FragmentActivity
                val c_ = b1.viewModelScope
                // The block runs on the IO dispatcher inside viewModelScope, so it stays off the
                // main thread and is cancelled when the view model is cleared.
                // CreateExerciseClickListener case 1 wraps this case as a lambda for the picker
                // sheet.
                c_.launch(Dispatchers.IO, block = CreateExerciseLaunchBlock(b1, c1))
                Unit
            }
            2 -> {
                val b1 = target as AdConfig
                val c = argument as Application
                Log.e("InterstitialLauncherUtil", "initializeAdSdk: IS LOAD id_admob_full_launcher_3 = (isDeviceConfig = " + b1.isDeviceConfig + ")")
                val a: InterstitialLauncherUtil = InterstitialHolder.state
                // A load starts only when all four checks pass: the remote flag
                // show_inter_launcher_3 is on, no load is running, first_active_home_splash is
                // still true (true when unset) and set_language is false (false when unset). For
                // example, a fresh install with the flag on passes all four.
                if (RemoteConfig.instance().getBoolean("show_inter_launcher_3") && !a.isLoadingAd && c.getSharedPreferences("Ads_Open", 0).getBoolean("first_active_home_splash", true) && !c.getSharedPreferences("app_shared_preference", 0).getBoolean("set_language", false)) {
                    val b2: Boolean
                    // The flag is read under AdLoadState.lock so this thread sees a value written
                    // by another. If the SDK is not ready, nothing loads and this code schedules
                    // no retry.
                    synchronized(AdLoadState.lock) {
                        b2 = AdLoadState.isSdkReady
                    }
                    if (b2) {
                        Log.e("InterstitialLauncherUtil", "loadAdmobLauncherLauncher3: START LOAD")
                        // The flag is set before the request, so a second call during the load is
                        // turned away by the isLoadingAd check above. Both callbacks clear it so a
                        // later call can try again.
                        a.isLoadingAd = true
                        val string = c.getString(2131821085)
                        val set = LinkedHashSet<Any>()
                        val map = LinkedHashMap<Any, Any>()
                        val bundle = Bundle()
                        val set1 = HashSet<Any>()
                        val set2 = HashSet<Any>()
                        val map1 = LinkedHashMap<Any, Any>()
                        // The request carries the resource string with empty sets, maps and bundle
                        // and no timeout. The loaded ad is kept as the launcher interstitial.
                        AdRequestLauncher.a(AdRequest(string, set, null, map, bundle, set1, set2, map1, null, null, 0L, false), object : AdLoadCallback<V6.b_2> {
                            override fun onAdLoaded(ad: V6.b_2) {
                                a.isLoadingAd = false
                                // The ad is kept on the shared InterstitialHolder state, where
                                // other code can read it.
                                a.launcherInterstitial = ad
                            }

                            // A failed load leaves any earlier launcherInterstitial in place and
                            // only clears the loading flag.
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                a.isLoadingAd = false
                            }
                        })
                    }
                }
                Unit
            }
            3 -> {
                // A tap while Next is disabled does nothing. The shared draft user is passed on to
                // CreateWorkActivity as user_model.
                if ((target as AdFailureTask).tvNext.isEnabled) {
                    val c = argument as SelectEquipmentActivity
                    val intent = Intent(c, CreateWorkActivity::class.java)
                    intent.putExtra("user_model", UserDraftHolder.currentUser)
                    c.startActivity(intent)
                }
                Unit
            }
            4 -> {
                val n = FitnessLevelActivity.defaultCode
                // This uses the same enabled-button gate as case 3 and moves from fitness level to
                // equipment selection with no extra.
                if ((target as FitnessLevelBinding).tvNext.isEnabled) {
                    val c = argument as FitnessLevelActivity
                    c.startActivity(Intent(c, SelectEquipmentActivity::class.java))
                }
                Unit
            }
            5 -> {
                val q = GenderActivity.defaultCode
                val b1 = target as GenderBinding
                if (b1.tvNext.isEnabled) {
                    val i = Build.VERSION.SDK_INT
                    val c = argument as GenderActivity
                    // On API 33 and above the user extra is read through IntentExtras, and below
                    // that through the older getParcelableExtra overload.
                    val user: User? = if (i >= 33) IntentExtras.getUser(c.intent) as User? else c.intent.getParcelableExtra("user_model")
                    val pager = b1.viewPager
                    // With a user_model extra, a copy of that user with the new gender is
                    // submitted. Without one, the choice is written to the shared draft and goal
                    // selection opens. In both paths page 0 of the pager means gender true and any
                    // other page means false.
                    if (user != null) {
                        c.submitUser(c.viewModel, user.copy(gender = pager.currentItem == 0), false)
                    } else {
                        if (pager.currentItem == 0) {
                            UserDraftHolder.currentUser.gender = true
                        } else {
                            UserDraftHolder.currentUser.gender = false
                        }
                        c.startActivity(Intent(c, SelectGoalActivity::class.java))
                    }
                }
                Unit
            }
            6 -> {
                val b1 = target as SelectGoalBinding
                if (b1.tvNext.isEnabled) {
                    val i = Build.VERSION.SDK_INT
                    val c = argument as SelectGoalActivity
                    val user: User? = if (i >= 33) IntentExtras.getUser(c.intent) as User? else c.intent.getParcelableExtra("user_model")
                    // With a user_model extra, the selected goal is submitted on a copy of that
                    // user. Without one, muscle focus opens and this case writes nothing to the
                    // draft.
                    if (user != null) {
                        c.submitUser(c.viewModel, user.copy(goal = c.selectedGoal), true)
                    } else if (b1.tvNext.isEnabled) {
                        c.startActivity(Intent(c, MuscleFocusActivity::class.java))
                    }
                }
                Unit
            }
            7 -> {
                val b1 = target as HistoryActivity
                // The record opens through resultLauncher, so the history screen receives the
                // detail screen's result. Case 11 does the same from the progress tab.
                val n = b1.resultLauncher
                val intent = Intent(b1, DetailHistoryActivity::class.java)
                intent.putExtra("record_training", argument as RecordTraining)
                n.launch(intent)
                Unit
            }
            8 -> {
                val b1 = target as ActivityHomeBinding
                // The wheel turns from 0 to 1440 degrees, which is four full turns, and back to 0
                // over 3000 ms. SpinInterpolator shapes the speed, and WheelAnimationListener
                // receives the binding and activity for the animation's events.
                val animator = ObjectAnimator.ofFloat(b1.ivWheel, "rotation", 0.0f, 1440.0f, 0.0f)
                animator.setDuration(3000L)
                animator.setInterpolator(SpinInterpolator())
                val c = argument as HomeActivity
                animator.addListener(WheelAnimationListener(b1, c))
                animator.start()
                Unit
            }
            9 -> {
                val b1 = target as TrainingFragment
                // The fragment's activityLauncher opens the custom exercise detail with the tapped
                // exercise and receives its result.
                val d1 = b1.activityLauncher
                val context = b1.requireContext()
                val intent = Intent(context, DetailCustomExerciseActivity::class.java)
                intent.putExtra("training_exercise", argument as TrainingExercise)
                d1.launch(intent)
                Unit
            }
            10 -> {
                val b1 = target as ExerciseListFragment
                val resources: Resources = b1.requireContext().resources
                val c = argument as WorkoutExercise
                // exerciseName holds a resource id. The event is built from the entry name rather
                // than the localized text, so the event name is the same in every language.
                val resourceEntryName = resources.getResourceEntryName(c.exerciseName)
                val context = b1.requireContext()
                val instance = FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                val s = resourceEntryName.lowercase(Locale.ROOT)
                val pattern = Pattern.compile("[^a-z0-9_]")
                // The name is lower-cased, then every character outside a-z, 0-9 and underscore
                // becomes an underscore. For example, the entry name Bench-Press becomes
                // bench_press, and the event becomes click_exercise_bench_press.
                val s1 = pattern.matcher(s).replaceAll("_")
                val s2 = "click_exercise_".plus(s1)
                Log.e("TAG", "logEventClickExercise: $s2")
                // Firebase Analytics accepts event names of at most 40 characters. The prefix
                // alone uses 15, so exercise names longer than 25 characters are cut off.
                instance.logEvent(s2.take(40), bundle)
                val activity = b1.requireActivity()
                val releasePopup = b1::releasePopup
                val a = BottomSheetHost.hosts
                // The info sheet's callback receives the activity, the exercise and a reference to
                // the fragment's releasePopup.
                BottomSheetHost.show(activity, DialogType.EXERCISE_INFO, 2131886358, SheetSwitchCallback(activity, c, releasePopup, 0))
            }
            11 -> {
                val b1 = target as ProgressFragment
                val f = b1.launcher
                val context = b1.requireContext()
                val intent = Intent(context, DetailHistoryActivity::class.java)
                intent.putExtra("record_training", argument as RecordTraining)
                f.launch(intent)
                Unit
            }
            12 -> {
                // removeCallbacks leaves the handler unchanged when the runnable already ran or
                // was never posted.
                val p1 = LanguageActivity.defaultTab
                (target as Handler).removeCallbacks(argument as Runnable)
                Unit
            }
            13 -> {
                val p1 = LanguageActivity.defaultTab
                val b1 = target as LanguageActivity
                // The activity finishes right after starting the prepared intent, so it leaves the
                // back stack. Cases 14, 15, 18 and 20 follow the same start-then-finish pattern on
                // their own screens.
                b1.startActivity(argument as Intent)
                b1.finish()
                Unit
            }
            14 -> {
                val requestCode = LanguageFirstOpenActivity.requestCode
                val b1 = target as LanguageFirstOpenActivity
                b1.startActivity(argument as Intent)
                b1.finish()
                Unit
            }
            15 -> {
                val q = LauncherActivity.defaultCode
                val b1 = target as LauncherActivity
                b1.startActivity(argument as Intent)
                b1.finish()
                Unit
            }
            16 -> {
                val requestCode = MyProfileActivity.defaultCode
                val b1 = target as MyProfileActivity
                // The class to open comes in as the argument. If editUser has no value yet,
                // nothing opens.
                val user = b1.viewModel.editUser.value as User?
                if (user != null) {
                    val c = argument as Class<*>
                    val intent = Intent(b1, c).putExtra("user_model", user)
                    b1.resultLauncher.launch(intent)
                }
                Unit
            }
            17 -> {
                // The position is read when the action runs. An unbound holder reports NO_POSITION
                // (-1), which would then be passed to notifyItemRemoved. Case 22 does the same for
                // WorkoutAdapter.
                val absoluteAdapterPosition = (argument as ExerciseItemHolder).getAbsoluteAdapterPosition()
                (target as ExerciseAdapter).notifyItemRemoved(absoluteAdapterPosition)
                Unit
            }
            18 -> {
                val b1 = target as PremiumActivity
                b1.startActivity(argument as Intent)
                b1.finish()
                Unit
            }
            19 -> {
                val c = argument as PaywallPlanViews
                // The checks run in order: a selected name text gives WEEKLY, otherwise a selected
                // duration text gives YEARLY. MONTHLY is the result when neither is selected.
                val s = if (c.planNameText.isSelected) PremiumPlan.WEEKLY.value() else if (c.planDurationText.isSelected) PremiumPlan.YEARLY.value() else PremiumPlan.MONTHLY.value()
                (target as PremiumActivity).selectedProductId = s
                Unit
            }
            20 -> {
                val b1 = target as PremiumFirstBeforeHomeActivity
                b1.startActivity(argument as Intent)
                b1.finish()
                Unit
            }
            21 -> {
                val a: AdHolder = AnalyticsHelper.lock
                val b1 = target as SaveCustomTrainingActivity
                val c = argument as TrainingExercise
                // The rewarded ad comes from the shared AnalyticsHelper holder.
                // PremiumCallbackHandler case 4 is given the activity and the exercise for the
                // ad's outcome.
                a.showRewardedAd(b1, PremiumCallbackHandler(4, b1, c))
                Unit
            }
            22 -> {
                val absoluteAdapterPosition = (argument as ExerciseViewHolder).getAbsoluteAdapterPosition()
                (target as WorkoutAdapter).notifyItemRemoved(absoluteAdapterPosition)
                Unit
            }
            // Cases 23 to 26 and the final branch only pass target and argument to static methods
            // of the ad library and return what those methods return.
            23 -> InMobiBanner.a(target as InMobiBanner, argument as ByteArray)
            24 -> Fo.a(target as View, argument as Eo)
            25 -> com.inmobi.media.c_2.a(target as com.inmobi.media.c_2, argument as u5_2)
            26 -> q_2.a(target as Context, argument as com.inmobi.media.k_2)
            else -> yn.a(target as View, argument as xn)
        }
    }
}
