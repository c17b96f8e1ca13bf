/*
 * Turns values from the practice activity into UI updates, with callbackId choosing which update
 * runs for each value. Ids 0 and 1 take exercise lists: 0 feeds the add-exercise adapter, and 1
 * feeds the practice adapter and syncs the view model once isTimerRunning has been set by an
 * earlier call. Ids 2 and 3 take booleans that toggle the finish and select-all controls. Any
 * other id treats the value as a bottom sheet and fills it with a confirm-finish layout that shows
 * completed and skipped set counts.
 */
package app.practice.tutorial

import android.app.Activity
import app.util2.hide
import app.util2.highlightSpan
import app.util2.show
import app.sheet.SheetDialog as BottomSheetHost
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.databinding.DialogConfirmFinishBinding
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity

class PracticeWorkoutCallback(
    private val activity: PracticeWorkoutsActivity,
    private val callbackId: Int
) : (Any?) -> Unit {
    /**
     * The code runs in the activity's scope, so adapters, binding and viewModel resolve to
     * activity members; a value that does not match the id's expected type fails the cast and
     * throws.
     */
    override operator fun invoke(value: Any?) {
        with(activity) {
            when (callbackId) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    val exercises = value as List<WorkoutExercise>
                    adapterAddExercise.updateItems(exercises)
                }
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val exercises = value as List<WorkoutExercise>?
                    // The first emission is skipped; later ones refresh the list
                    if (isTimerRunning) {
                        practiceAdapter.submitList(exercises as List<Any>?)
                        // After the adapter gets the list, the view model copies it into the
                        // training and republishes the done and selection states.
                        viewModel.updateExercisesInTraining()
                    }
                    isTimerRunning = true
                }
                2 -> {
                    val allDone = value as Boolean
                    if (allDone) binding.tvFinish.show() else binding.tvFinish.hide()
                }
                3 -> {
                    val allDone = value as Boolean
                    // All done hides tvSelectAll and shows the select_all text; otherwise the
                    // button is shown with mark_all_done.
                    if (allDone) {
                        binding.tvSelectAll.hide()
                        binding.tvSelectAllText.text = getString(R.string.select_all)
                    } else {
                        binding.tvSelectAll.show()
                        binding.tvSelectAllText.text = getString(R.string.mark_all_done)
                    }
                }
                else -> showNoPlanDialog((value as BottomSheetHost))
            }
        }
    }

    private fun showNoPlanDialog(dialog: BottomSheetHost) = with(activity) {
        val bindingSheetSave = DialogConfirmFinishBinding.inflate(layoutInflater)
        bindingSheetSave.tvKeepIt.highlightSpan(
            this,
            getString(R.string.done),
            getString(R.string.keep),
        )
        // A null list counts as empty, so both counters show 0.
        val data = viewModel.exercisesData.value ?: mutableListOf()
        val completedSets = data.sumOf { it.doneIndexes.size }
        // Skipped sets are every set minus the done ones; for example, exercises with 3 and 4 sets
        // and 2 and 4 done give 6 completed and 1 skipped.
        val skippedSets = data.sumOf { it.sets.size } - completedSets
        bindingSheetSave.txtWorkSetFinish.text = completedSets.toString()
        bindingSheetSave.txtWorkSetSkipped.text = skippedSets.toString()
        bindingSheetSave.tvDiscard.setOnClickListener {
            dialog.dismiss()
        }
        bindingSheetSave.tvSave.setOnClickListener {
            // Save stores the session like Finish does and opens the finish screen. Discard and
            // close just dismiss the sheet and leave the activity open.
            dialog.dismiss()
            TutorialClickListener(this, 2).onClick(it)
        }
        bindingSheetSave.imvClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(bindingSheetSave.root)
        // The content view is set only after all listeners are attached, and the decor view is
        // made transparent so that only the inflated layout's own background shows.
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
    }
}
