/*
 * Holds one exercise row's binding. Its buttons and memo field are wired to listeners once, when
 * the holder is created, not on every bind. Each listener receives this holder and the adapter, so
 * it can look up the row's current position when it fires.
 */
package app.obmevio

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiplexTextWatcher
import app.exercise.adapter.ActionClickListener
import app.ui.dialog.ClickHandler
import app.ui.dialog.SheetSwitchCallback
import app.workout.adapter.WorkoutAdapter
import app.workout.exercise.ExpandToggleListener
import app.databinding.ExerciseItemBinding

class ExerciseViewHolder(
    val adapter: WorkoutAdapter,
    val binding: ExerciseItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These listeners persist across rebinds, so which row they act on depends on the holder's
     * position at the time of the click.
     */
    init {
        binding.btnOptions.setOnClickListener(ActionClickListener(adapter, this, binding, 17))
        binding.btnMemo.setOnClickListener(RowActionClickListener(adapter, this, 0))
        binding.btnReplace.setOnClickListener(RowActionClickListener(adapter, this, 1))
        binding.btnMore.setOnClickListener(ClickHandler(25, this, binding))
        binding.edtAddMemo.addTextChangedListener(MultiplexTextWatcher(SheetSwitchCallback(binding, adapter, this, 5), 0))
        binding.btnExpand.setOnClickListener(ExpandToggleListener(binding, 1))
    }
}
