/*
 * Reacts to scroll changes in two places, chosen by kind. On the progress screen it reports
 * vertical scroll deltas that pass a threshold to the fragment's view model. On the target weight
 * screen it turns the ruler's horizontal scroll into a target weight and refreshes the text, the
 * side hints and the ruler drawing. It also keeps the target within 20 kg of the current weight,
 * stores the goal in kilograms on the draft user, and picks a status level from the percent change
 * and the user's BMI band.
 */
package app.progress

import android.view.View
import app.util2.AppUtils
import com.valledex.gymworkout.ui.component.targetweight.TargetWeightActivity
import app.ui.dialog.UserDraftHolder
import databinding.ActivityTargetWeightBinding as TargetWeightBinding
import kotlin.jvm.internal.Ref

/**
 * viewModel and binding are untyped and cast per kind. Kind 0 expects an IntRef holding the last
 * scroll position and the ProgressFragment; any other kind expects the TargetWeightActivity and
 * its binding.
 */
class WeightScrollListener(
    val kind: Int,
    val viewModel: Any?,
    val binding: Any?,
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            0 -> {
                val state = viewModel as Ref.IntRef
                // The last position is updated on every call. Example: from 100 to 180 gives 80,
                // which is reported; from 180 to 130 gives -50, which is not. Slow scrolling in
                // steps of 50 px or less is therefore never reported.
                val dy = scrollY - state.element
                state.element = scrollY
                val fragment = binding as ProgressFragment
                if (dy > 50) {
                    fragment.viewModel.onScrolled(dy)
                } else if (dy < -50) {
                    fragment.viewModel.onScrolled(dy)
                }
                return
            }

            else -> {
                val activity = viewModel as TargetWeightActivity
                // The target is a base of 30 in kg or 61 otherwise, plus 1 for every 20 px of
                // scroll. Example: in kg at scrollX 800, this gives 30 + 40 = 70.
                activity.targetWeight = activity.isKg.let { metric ->
                    if (metric) 30f else 61f
                } + (scrollX / 20f)

                val vm = binding as TargetWeightBinding
                vm.tvTargetWeightDiscrete.setText(format.roundDecimal(activity.targetWeight).toString())

                // currentWeight is held in kg. It is converted to pounds here so it can be
                // compared with a target shown in pounds.
                val currentGoal = if (activity.isKg) activity.currentWeight else activity.currentWeight * 2.2046225f

                val b = activity.binding
                // tvWeightLeft is shown when the target is at or above the current weight, and
                // tvWeightRight when it is below; only one is visible at a time.
                if (activity.targetWeight >= currentGoal) {
                    AppUtils.showView(b.tvWeightLeft)
                    AppUtils.hideView(b.tvWeightRight)
                } else {
                    AppUtils.hideView(b.tvWeightLeft)
                    AppUtils.showView(b.tvWeightRight)
                }
                // Scroll back when the target leaves the allowed range of 20 kg around the current weight
                if (!activity.isAdjusting) {
                    activity.isAdjusting = true
                    if (activity.isKg) {
                        if (activity.targetWeight < activity.currentWeight - 20f || activity.targetWeight > activity.currentWeight + 20f) {
                            b.rulerKg.scrollTo(oldScrollX, 0)
                        }
                    } else if (activity.targetWeight < (activity.currentWeight - 20f) * 2.2046225f || activity.targetWeight > (activity.currentWeight + 20f) * 2.2046225f) {
                        b.rulerKg.scrollTo(oldScrollX, 0)
                    }
                    activity.isAdjusting = false
                }

                val ruler = vm.ivIcon
                ruler.currentValue = currentGoal
                ruler.targetValue = activity.targetWeight
                ruler.invalidate()

                // The BMI is read from the draft user before its target weight is updated below.
                val bmi = UserDraftHolder.currentUser.bmi

                // The goal is always stored in kg, whichever unit the ruler shows.
                val goalInKg = if (activity.isKg) activity.targetWeight else activity.targetWeight * 0.45359236f
                UserDraftHolder.currentUser.targetWeight = goalInKg

                val p = activity.currentWeight
                // Percent change from the current kg weight, rounded by formatDecimal. Example: a
                // current weight of 70 and a goal of 77 give 10.0.
                val exerciseType = AppUtils.formatDecimal((goalInKg - p) / p * 100).toFloat()

                // Status level (0-3) from the change in percent within the current BMI band
                if (bmi < 18.5f) {
                    if (exerciseType in 12f..39f) {
                        activity.showWeightStatus(exerciseType, 3)
                    } else if (exerciseType in 6.2f..<12.0f) {
                        activity.showWeightStatus(exerciseType, 2)
                    } else if (exerciseType in 0.4f..<6.2f) {
                        activity.showWeightStatus(exerciseType, 1)
                    } else if (exerciseType < 0.4f) {
                        activity.showWeightStatus(exerciseType, 0)
                    }
                } else if (bmi >= 18.5f && bmi < 25f) {
                    // With a BMI of 18.5 to under 25, a change of 10.0 falls in 3.4 up to below
                    // 10.2, so the level is 2.
                    if (exerciseType in 10.2f..28.8f) {
                        activity.showWeightStatus(exerciseType, 3)
                    } else if (exerciseType in 3.4f..<10.2f) {
                        activity.showWeightStatus(exerciseType, 2)
                    } else if (exerciseType in -3.4f..<3.4f) {
                        activity.showWeightStatus(exerciseType, 1)
                    } else {
                        activity.showWeightStatus(exerciseType, 0)
                    }
                } else if (bmi >= 25f && bmi < 30f) {
                    // The range includes -14.0, so exactly -14.0 gives level 3, not 2.
                    if (exerciseType in -26.8f..-14.0f) {
                        activity.showWeightStatus(exerciseType, 3)
                    } else if (exerciseType > -14.0f && exerciseType < -10.0f) {
                        activity.showWeightStatus(exerciseType, 2)
                    } else if (exerciseType >= -10.0f && exerciseType < -1.2f) {
                        activity.showWeightStatus(exerciseType, 1)
                    } else {
                        activity.showWeightStatus(exerciseType, 0)
                    }
                } else if (exerciseType in -21.1f..-15.0f) {
                    activity.showWeightStatus(exerciseType, 3)
                } else if (exerciseType > -15.0f && exerciseType < -10.0f) {
                    activity.showWeightStatus(exerciseType, 2)
                } else if (exerciseType >= -10.0f && exerciseType < -0.9f) {
                    activity.showWeightStatus(exerciseType, 1)
                } else {
                    activity.showWeightStatus(exerciseType, 0)
                }
                return
            }
        }
    }
}
