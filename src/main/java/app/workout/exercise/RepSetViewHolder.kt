/*
 * Holds one set row that has only a reps field, inside a TrainingAdapter list. The done-click
 * handler is attached only when adapter.extra is not null. The reps EditText gets a
 * SetInputHandler that writes valid numbers into the set at this row's position.
 */
package app.workout.exercise

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiplexTextWatcher
import widgets.ComponentContainer
import app.progress.TrainingAdapter
import app.ui.dialog.ClickHandler
import kotlin.jvm.internal.Ref

class RepSetViewHolder(
    val adapter: TrainingAdapter,
    binding: ComponentContainer,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    val binding: ComponentContainer
    init {
        this.binding = binding

        //done set
        if (adapter.extra != null) {
            (binding.selectionBackground as View).setOnClickListener(
                ClickHandler(22, adapter, this)
            )
        }

        // Shared with the handler, which restores this text when an entry is rejected; it starts
        // empty.
        val lastText = Ref.ObjectRef<String>()
        lastText.element = ""
        (binding.repInput as EditText).addTextChangedListener(
            MultiplexTextWatcher(
                SetInputHandler(binding.repInput as EditText, lastText, adapter, this, 0),
                0
            )
        )
    }
}
