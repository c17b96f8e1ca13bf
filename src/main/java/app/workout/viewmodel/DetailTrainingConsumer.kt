/*
 * Serves as a one-argument callback for the detail training screen, with its branch chosen by
 * kind. Kind 1 shows the user's weight and selected set, 2 passes exercises to the view model, and
 * 0 opens an exercise info bottom sheet. Any other kind fills the exercise list and hides the
 * progress bar. The list branch gives each adapter a kind-0 instance, so item taps reach the sheet
 * branch.
 */
package app.workout.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.DialogType
import app.ui.dialog.SheetSwitchCallback
import app.util2.AppUtils
import app.workout.adapter.WorkoutAdapter
import app.intro.CallbackTask
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.component.detailtraining.DetailTrainingActivity
import kotlinx.coroutines.launch

class DetailTrainingConsumer(
    private val activity: DetailTrainingActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            1 -> {
                val user = param as User?
                if (user == null) return
                val isLbs = (user.weightUnit != 0)
                val weight = user.weight
                // Any nonzero weightUnit multiplies by the pounds-per-kilogram factor, so a stored
                // 80 becomes about 176.37 before formatOneDecimal.
                val converted = if (isLbs) weight * 2.2046225f else weight
                val unit = if (isLbs) activity.getString(2131821199) else activity.getString(2131821143)
                activity.binding.tvWeight.text = activity.getString(2131820860, activity.getString(2131822024, AppUtils.formatOneDecimal(converted), unit))
                // The view model's selectedPosition fills the exercise count text.
                val currentSet = activity.viewModel.selectedPosition
                activity.binding.tvExerciseCount.text = activity.getString(2131820552, currentSet.toString())
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val exercises = param as List<WorkoutExercise>
                val viewModel = activity.viewModel
                // Running in viewModelScope cancels set3Status if the view model is cleared first.
                viewModel.viewModelScope.launch {
                    viewModel.set3Status(exercises)
                }
            }
            0 -> {
                val exerciseItem = param as WorkoutExercise
                val dialogCallback = CallbackTask(4)
                BottomSheetHost.show(
                    activity,
                    DialogType.EXERCISE_INFO,
                    2131886358,
                    SheetSwitchCallback(activity, exerciseItem, dialogCallback, 0)
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val itemList = param as List<WorkoutExercise>
                // An empty list leaves the RecyclerView without an adapter, but the progress bar
                // is still hidden below.
                if (itemList.isNotEmpty()) {
                    activity.binding.rvExercises.apply {
                        // The adapter gets its own ArrayList copy, so later changes to the
                        // caller's list do not reach it.
                        adapter = WorkoutAdapter(activity, DetailTrainingConsumer(activity, 0), ArrayList(itemList))
                        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        setHasFixedSize(true)
                    }
                }
                AppUtils.hideView(activity.binding.progressBar)
            }
        }
    }
}
