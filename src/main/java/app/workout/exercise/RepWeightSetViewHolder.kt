/*
 * Holds one set row with reps and weight fields, inside a TrainingAdapter list. Each field gets
 * its own SetInputHandler and its own last-text holder, with field type 0 for reps and 1 for
 * weight, so a rejected entry in one field restores only that field. The row's click handler is
 * attached only when adapter.extra is not null.
 */
package app.workout.exercise

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import rows.RepWeightSetBinding
import app.callbacks.MultiplexTextWatcher
import app.progress.TrainingAdapter
import app.ui.dialog.ClickHandler
import kotlin.jvm.internal.Ref

class RepWeightSetViewHolder(
    val adapter: TrainingAdapter,
    val binding: RepWeightSetBinding,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    init {
        //the text before it changed, old number
        val lastRep = Ref.ObjectRef<String>()
        // Both start empty, so a first entry of 1000 or more clears the field rather than
        // restoring an earlier number.
        lastRep.element = ""
        val lastWeight = Ref.ObjectRef<String>()
        lastWeight.element = ""

        if (adapter.extra != null) {
            //holder when clicked
            (binding.selectionBackground as View).setOnClickListener(
                ClickHandler(23, adapter, this)
            )
        }

        (binding.repInput as EditText).addTextChangedListener(
            MultiplexTextWatcher(
                SetInputHandler(binding.repInput as EditText, lastRep, adapter, this, 0),
                0
            )
        )
        (binding.weightInput as EditText).addTextChangedListener(
            MultiplexTextWatcher(
                SetInputHandler(binding.weightInput as EditText, lastWeight, adapter, this, 1),
                0
            )
        )
    }
}
