/*
 * Dispatches each click to one of many actions by the integer type fixed at construction, and
 * casts the stored target to the class that case expects. Type 0 moves the intro pager forward.
 * Past the last page, it hands IntroSupplier type 1 to ActivityHelper.proceed. Other types clear
 * search input and filters, forward clicks to adapter callbacks or an icon, or finish account
 * setup and open the home screen. A target that does not match its type fails with
 * ClassCastException only when the view is clicked, not when the handler is built.
 */
package app.intro

import android.content.Intent
import android.view.View
import android.widget.ImageView
import databinding.IntroBinding
import app.databinding.SearchExerciseBinding
import helper.ActivityHelper
import app.intro.adapter.IntroViewPageAdapter
import app.intro.adapter.IntroViewPageNoAdsAdapter
import app.ui.language.HandlerFactory as ItemBinding
import app.ui.dialog.SetupFlow
import app.ui.dialog.UserDraftHolder
import app.workout.adapter.WorkoutAdapter
import app.workout.callback.ItemsCallback
import app.workout.exercise.ExerciseAdapter
import com.valledex.gymworkout.data.enums.IntroPage
import com.valledex.gymworkout.data.enums.IntroPageNoAds
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.intro.IntroActivity
import com.valledex.gymworkout.ui.component.searchexercise.SearchExerciseActivity
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import com.valledex.gymworkout.ui.component.startandplan.StartAndPlanActivity
import com.inmobi.media.A3_2
import com.inmobi.media.M3_2
import com.inmobi.media.sm
import com.inmobi.media.tm
import com.vungle.ads.internal.n1_2
import com.vungle.ads.internal.ui.view.k_2
import com.vungle.ads.internal.ui.view.m_2
import ui.ads.IntroFragment

class IntroClickHandler : View.OnClickListener {
   val type: Int
   val target: Any

   /**
    * Always builds the type 0 pager handler with the activity as target.
    */
   constructor(activity: IntroActivity, binding: IntroBinding) {
      this.target = activity
      this.type = 0
   }

   /**
    * The caller must pair type with a target of the class its case casts to; any type other than 0
    * to 12 reaches the last branch.
    */
   constructor(target: Any, type: Int) {
      this.type = type
      this.target = target
   }

   override fun onClick(view: View) {
      when (this.type) {
         0 -> {
            val activity = this.target as IntroActivity
            val nextItem = activity.binding.viewPager.getCurrentItem() + 1
            // The page count comes from the same next-enabled and premium test that IntroSupplier
            // uses to pick the adapter. If the adapter is of another class, or pagerAdapter()
            // throws, the matching enum's entry count is used instead.
            val pageCount = if (activity.isNextEnabled() && !activity.isPremium) {
               runCatching {
                  if (activity.pagerAdapter() is IntroViewPageAdapter) {
                     (activity.pagerAdapter() as IntroViewPageAdapter).itemCount
                  } else {
                     IntroPage.entries.size
                  }
               }.getOrDefault(IntroPage.entries.size)
            } else {
               runCatching {
                  if (activity.pagerAdapter() is IntroViewPageNoAdsAdapter) {
                     (activity.pagerAdapter() as IntroViewPageNoAdsAdapter).itemCount
                  } else {
                     IntroPageNoAds.entries.size
                  }
               }.getOrDefault(IntroPageNoAds.entries.size)
            }

            // Example: on page index 2 of 3 pages, nextItem is 3, which is not below 3, so the
            // intro ends instead of scrolling.
            if (nextItem < pageCount) {
               activity.binding.viewPager.setCurrentItem(nextItem)
            } else {
               ActivityHelper.proceed(activity, false, IntroSupplier(activity, 1))
            }
         }

         // Each click stores Unit again, so observers react to the event itself rather than to a
         // changed value.
         1 -> (this.target as IntroFragment).getViewModel().events.value = Unit
         2 -> (this.target as ExerciseAdapter).callBack.onClick()
         3 -> ((this.target as WorkoutAdapter).items as ItemsCallback).onItemClick()
         4 -> (this.target as SearchExerciseBinding).edtSearch.setText(null)
         5 -> {
            val viewModel = (this.target as SearchExerciseActivity).viewModel
            // Every filter is reset: flags are cleared in place on the shared muscle and equipment
            // items, selections get fresh empty lists, and the exercise list goes back to
            // allExercises.
            viewModel.filterTags.value = ArrayList()
            for (muscle in viewModel.muscles) {
               muscle.selected = false
            }
            for (equipment in viewModel.equipments) {
               equipment.selected = false
            }
            viewModel.selectedMuscles.value = ArrayList()
            viewModel.selectedEquipments.value = ArrayList()
            viewModel.exercises.value = viewModel.allExercises
         }
         // The click is replayed on the icon so that the icon's own listener performs the action.
         6 -> ((this.target as ItemBinding).binding.icon as ImageView).performClick()
         7 -> (this.target as SetupStepActivity).showLeaveConfirmation()
         8 -> k_2.a(this.target as n1_2, view)
         9 -> m_2.a(this.target as m_2, view)
         10 -> {
            UserDraftHolder.setDraft(null)
            val activity = this.target as StartAndPlanActivity
            val intent = Intent(activity, HomeActivity::class.java)
            // Mode 0 is Context.MODE_PRIVATE. The activity and application contexts open the same
            // named preference file, and each apply() updates memory at once and writes to disk
            // later.
            val sharedPreferences = activity.getSharedPreferences("app_shared_preference", 0)
            val editor = sharedPreferences.edit()
            editor.putBoolean("set_up_account", true)
            editor.apply()
            val application = activity.application
            val applicationPreferences = application.getSharedPreferences("app_shared_preference", 0)
            val applicationEditor = applicationPreferences.edit()
            applicationEditor.putBoolean("is_custom_body_temp", true)
            applicationEditor.apply()
            val bodyPreferences = activity.getSharedPreferences("app_shared_preference", 0)
            val bodyEditor = bodyPreferences.edit()
            bodyEditor.putBoolean("is_custom_body", true)
            bodyEditor.apply()
            val startMode = SetupFlow.startMode
            // Maps the setup start mode to a home page index: start_set_up_custom gives 1,
            // start_set_up_finished gives 3, and any other value, null included, gives 0.
            val pageHome = if (startMode == "start_set_up_custom") {
               1
            } else if (startMode == "start_set_up_finished") {
               3
            } else {
               0
            }

            intent.putExtra("page_home", pageHome)
            intent.putExtra("complete_set_up", true)
            activity.startActivity(intent)
            // Finishing removes the setup screen, so Back from home does not return to it.
            activity.finish()
         }

         11 -> A3_2.a(this.target as A3_2, view)
         12 -> M3_2.a(this.target as M3_2, view)
         else -> sm.a(this.target as tm, view)
      }
   }
}
