/*
 * Handles buttons on the practice-workout screen, where `step` chooses the action: marking sets,
 * finishing the workout, opening the finish bottom sheet, skipping the onboarding guide, or moving
 * it forward. Finishing saves training records through the activity's view model and then opens
 * WorkoutFinishActivity with the record as an extra, but only when the exercise list is not empty.
 * The guide keeps its progress in activity.pendingPosition, which each click increments and
 * compares with AnimationEnum ordinals. Each guide branch hides the previous step's group and
 * shows the next one. Everything runs on the main thread except markAllSets, which is launched on
 * Dispatchers.IO.
 */
package app.practice.tutorial

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import app.util2.hide
import app.util2.show
import app.navigation.startActivityWithAnim
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.DialogType

import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.AnimationEnum
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity
import com.valledex.gymworkout.ui.component.workoutfinish.WorkoutFinishActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * `step` is fixed at construction and chooses the branch in onClick; any value other than 0 to 4
 * moves the guide forward.
 */
class TutorialClickListener(
    val activity: PracticeWorkoutsActivity,
    val step: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (step) {
            0 -> {
                val viewModel = activity.viewModel
                // markAllSets runs on Dispatchers.IO inside viewModelScope, so it is cancelled
                // when the view model is cleared and must not touch views directly.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.markAllSets()
                }
            }

            1 -> {
                // A null recordsState counts as false, so until the value is first set the click
                // marks the next set instead of finishing.
                val isRecordsVisible = activity.viewModel.recordsState.value ?: false
                when {
                    isRecordsVisible -> {
                        val trainingExercise = activity.viewModel.trainingExercise
                        // With no exercises the click shows a toast and returns before anything is
                        // saved or any screen opens.
                        if (trainingExercise.workoutExercises.isEmpty()) {
                            Toast.makeText(activity, activity.getString(R.string.toast_pre_finish), Toast.LENGTH_SHORT).show()
                            return
                        }
                        activity.viewModel.saveTrainingRecords(
                            activity,
                            activity.elapsedMillis,
                            activity.startTimeMillis
                        )
                        // recordTraining is read only after saveTrainingRecords, so the extra
                        // carries whatever that call leaves in the view model.
                        val intent = Intent(activity, WorkoutFinishActivity::class.java)
                        val recordTraining = activity.viewModel.recordTraining
                        intent.putExtra("record_training", recordTraining)
                        activity.startActivityWithAnim(intent)
                    }

                    else -> {
                        activity.viewModel.launchMarkNextSet()
                        return
                    }
                }
            }

            // Same finish path as the records-visible case of step 1, without the recordsState
            // check; if one of the two changes, the other must change with it.
            2 -> {
                val trainingExercise = activity.viewModel.trainingExercise
                if (trainingExercise.workoutExercises.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.toast_pre_finish), Toast.LENGTH_SHORT).show()
                    return
                }
                activity.viewModel.saveTrainingRecords(
                    activity,
                    activity.elapsedMillis,
                    activity.startTimeMillis
                )
                val intent = Intent(activity, WorkoutFinishActivity::class.java)
                val recordTraining = activity.viewModel.recordTraining
                intent.putExtra("record_training", recordTraining)
                activity.startActivityWithAnim(intent)
            }

            3 -> {
                // The sheet gets a PracticeWorkoutCallback with code 4 for the activity; what
                // follows its closing is decided by that callback.
                BottomSheetHost.show(
                    activity,
                    DialogType.WORKOUT_FINISH,
                    R.style.BottomSheetDialogTheme,
                    PracticeWorkoutCallback(activity, 4)
                )
            }

            4 -> {
                // Skips the guide: hides every guide step at once
                activity.binding.apply {
                    // Each guide group is hidden with hide rather than hideGroup, and reading
                    // .value forces every lazy binding to be created if it was not already.
                    activity.welcomeBindingLazy.value.groupWelcome.hide()
                    activity.guideBindingLazy.value.groupGuideEditTime.hide()
                    activity.exerciseBindingLazy.value.groupLogSets.hide()
                    activity.progressBindingLazy.value.groupLogPerSets.hide()
                    activity.listBindingLazy.value.groupMore.hide()
                    activity.footerBindingLazy.value.groupRestTime.hide()
                    activity.headerBindingLazy.value.groupEditPlan.hide()
                    activity.emptyBindingLazy.value.groupLogAll.hide()

                    tvGotIt.hide()
                    // Hiding Got it and calling startGuideAnimation matches the final else branch,
                    // so skipping ends the guide the same way finishing it does; pendingPosition
                    // is not changed here.
                    activity.startGuideAnimation()
                }
            }

            else -> {
                // Advances the guide to its next step
                activity.pendingPosition++

                activity.binding.apply {

                    // pendingPosition was incremented first, so the branch taken is the step being
                    // entered. For example, if it held EDIT_TIME_ANIM.ordinal - 1, this click
                    // shows the edit-time group.
                    if (activity.pendingPosition == AnimationEnum.EDIT_TIME_ANIM.ordinal) {
                        // These views are raised to 20f and log-per-sets to 30f so they draw above
                        // siblings with lower elevation while this step is highlighted.
                        viewWelcome.elevation = 20f
                        viewSetup.elevation = 20f
                        viewLogPerSets.elevation = 30f
                        activity.hideGroup(activity.welcomeBindingLazy.value.groupWelcome)
                        activity.showGroup(activity.guideBindingLazy.value.groupGuideEditTime)
                    } else if (activity.pendingPosition == AnimationEnum.LOG_NEXT_ANIM.ordinal) {
                        // Elevation -1f sends the earlier highlights behind the layout, while the
                        // progress label is lifted to 10f and selected.
                        viewLogPerSets.elevation = -1f
                        viewWelcome.elevation = -1f
                        viewSetup.elevation = -1f
                        tvLogProgress.elevation = 10f
                        tvLogProgress.isSelected = true
                        // The counter walks through 0/3, 1/3, 2/3 and 3/3 across the steps, each
                        // followed by the localized sets suffix.
                        tvProgressCount.text = "0/3".plus(activity.getString(R.string._sets))
                        activity.hideGroup(activity.welcomeBindingLazy.value.groupWelcome)
                        activity.hideGroup(activity.guideBindingLazy.value.groupGuideEditTime)
                        activity.showGroup(groupGuideWorkouts)
                        groupGuideWorkouts.elevation = 10f
                        activity.showGroup(activity.exerciseBindingLazy.value.groupLogSets)
                    } else if (activity.pendingPosition == AnimationEnum.LOG_PER_ANIM.ordinal) {
                        // Marks every view of the first set row as selected, in step with the
                        // counter moving to 1/3.
                        activity.setSelectedAll(
                            true,
                            layoutFirstSet.tvIndex, layoutFirstSet.viewDivider,
                            layoutFirstSet.tvRepsUnit, layoutFirstSet.tvWeightUnit, layoutFirstSet.ivDone
                        )

                        tvProgressCount.text = "1/3".plus(activity.getString(R.string._sets))
                        tvLogProgress.isSelected = false
                        tvLogProgress.elevation = 1f
                        activity.hideGroup(activity.exerciseBindingLazy.value.groupLogSets)
                        activity.showGroup(activity.progressBindingLazy.value.groupLogPerSets)
                    } else if (activity.pendingPosition == AnimationEnum.MORE_ANIM.ordinal) {
                        activity.hideGroup(activity.progressBindingLazy.value.groupLogPerSets)
                        activity.showGroup(activity.listBindingLazy.value.groupMore)
                    } else if (activity.pendingPosition == AnimationEnum.REST_TIME_ANIM.ordinal) {
                        activity.hideGroup(activity.listBindingLazy.value.groupMore)
                        activity.showGroup(activity.footerBindingLazy.value.groupRestTime)
                    } else if (activity.pendingPosition == AnimationEnum.EDIT_PLAN_ANIM.ordinal) {
                        // The second set row is raised here and brought back down to its
                        // weight-unit view's elevation at LOG_ALL_ANIM.
                        layoutSecondSet.root.elevation = 20f
                        activity.hideGroup(activity.footerBindingLazy.value.groupRestTime)
                        activity.showGroup(activity.headerBindingLazy.value.groupEditPlan)
                    } else if (activity.pendingPosition == AnimationEnum.LOG_ALL_ANIM.ordinal) {
                        tvProgressCount.text = "2/3".plus(activity.getString(R.string._sets))
                        activity.setSelectedAll(
                            true,
                            layoutSecondSet.tvIndex, layoutSecondSet.viewDivider,
                            layoutSecondSet.tvRepsUnit, layoutSecondSet.tvWeightUnit, layoutSecondSet.ivDone
                        )
                        // Adjust elevation for the loader and view edit plan
                        layoutSecondSet.root.elevation = layoutSecondSet.tvWeightUnit.elevation
                        viewEditPlan.elevation = 20f
                        activity.hideGroup(activity.headerBindingLazy.value.groupEditPlan)
                        activity.showGroup(activity.emptyBindingLazy.value.groupLogAll)
                    } else if (activity.pendingPosition == AnimationEnum.GOT_IT_ANIM.ordinal) {
                        tvProgressCount.text = "3/3".plus(activity.getString(R.string._sets))
                        viewEditPlan.elevation = 1f
                        activity.hideGroup(activity.emptyBindingLazy.value.groupLogAll)
                        tvGotIt.show()
                    } else {
                        // Any position past GOT_IT_ANIM, or one matching no listed ordinal, ends
                        // the guide by hiding Got it and starting the guide animation again.
                        tvGotIt.hide()
                        activity.startGuideAnimation()
                    }
                }
            }
        }
    }
}
