/*
 * Holds one exercise row and wires its controls once, at creation: the more menu, the info and
 * add-set buttons, the title click, the memo text watcher and the clear-memo icon. The listeners
 * receive the adapter and this holder rather than a fixed exercise; SetClickListener reads the
 * exercise from currentList at click time, so it follows the row's current position. As an
 * ExerciseSetListener, bindExercise takes an updated exercise, moves the viewModel's currentIndex,
 * starts UpdateExerciseCoroutine and refreshes the set count.
 */
package app.workout.exercise

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiplexTextWatcher
import app.databinding.ItemExerciseBinding
import app.exercise.adapter.ActionClickListener
import app.practice.tutorial.UpdateExerciseCoroutine
import app.ui.dialog.ClickHandler
import app.ui.dialog.SheetSwitchCallback
import app.workout.callback.ExerciseSetListener
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExerciseViewHolder(val adapter: ExerciseAdapter, val binding: ItemExerciseBinding) :
    RecyclerView.ViewHolder(binding.root), ExerciseSetListener {
    init {
        binding.imgMore.setOnClickListener(
            ActionClickListener(adapter, this, binding, 12)
        )

        // Mode 0 passes this row's current exercise to callBack.onInfo; mode 1 below appends a new
        // set.
        binding.imgSet.setOnClickListener(
            SetClickListener(adapter, this, 0)
        )

        //add set
        binding.imgAddSet.setOnClickListener(
            SetClickListener(adapter, this, 1)
        )

        binding.viewTitle.setOnClickListener(
            ClickHandler(21, this, binding)
        )

        //memo edit text
        binding.edtAddMemo.addTextChangedListener(
            MultiplexTextWatcher (
                SheetSwitchCallback(binding, adapter, this, 4),
                0
            )
        )

        //clear memo text
        binding.ivClearText.setOnClickListener {
            // Clearing goes through setText, so the memo watcher above sees it like a typed edit.
            binding.edtAddMemo.setText("")
        }
    }

    /**
     * currentIndex is set before the update coroutine starts; the coroutine runs on Main within
     * viewModelScope, so it ends when the viewModel is cleared.
     */
    override fun bindExercise(workoutEx: WorkoutExercise) {
        //check if all sets in the current exercise are done
        if (workoutEx.doneIndexes.size == workoutEx.sets.size) {
            // With 3 of 3 sets done, focus moves to the next position, which is rebound with
            // payload true; with 2 of 3 it stays on this row.
            adapter.viewModel.currentIndex = absoluteAdapterPosition + 1
            adapter.notifyItemChanged(absoluteAdapterPosition + 1, true)
        } else adapter.viewModel.currentIndex = absoluteAdapterPosition

        //update in background
        adapter.viewModel.viewModelScope.launch(
            Dispatchers.Main,
            block = UpdateExerciseCoroutine(
                adapter.viewModel,
                absoluteAdapterPosition,
                workoutEx,
                null
            ) as suspend CoroutineScope.() -> Unit
        )

        //set the done / totals
        val setString = adapter.context.getString(R.string.set, "${workoutEx.doneIndexes.size}/${workoutEx.sets.size}")

        // The count is written directly instead of rebinding this row, so the nested sets list is
        // not rebuilt.
        binding.tvSetCount.text = setString
    }
}
