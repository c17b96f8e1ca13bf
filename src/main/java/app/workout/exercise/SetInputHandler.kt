package app.workout.exercise

import app.ads.NativeAdBinding
import android.widget.EditText
import app.progress.TrainingAdapter
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlin.jvm.internal.Ref

class SetInputHandler (
    private val binding: NativeAdBinding,
    private val lastText: Ref.ObjectRef<String>,
    private val adapter: TrainingAdapter,
    private val holder: RepWeightSetViewHolder,
    private val fieldType: Int
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Empty input changes nothing, so the set and lastText keep their values.
        if (input.isNotEmpty()) {
            // A value of 1000 or more is rolled back to the last accepted text, with the cursor at
            // the end. For example, typing 9999 after 999 restores 999.
            if (input.toInt() >= 1000) when (fieldType) {
                0 -> (binding.edtReps as EditText).apply {
                    setText(lastText.element)
                    setSelection(text.length)
                }
                else -> (binding.edtKg as EditText).apply {
                    setText(lastText.element)
                    setSelection(text.length)
                }
            }
            else {
                val exercise = adapter.exercise as WorkoutExercise
                when(fieldType) {
                    // The holder's position is the index into the exercise's sets.
                    0 -> exercise.sets[holder.absoluteAdapterPosition].rep = input.toInt()
                    else -> exercise.sets[holder.absoluteAdapterPosition].weight = input.toInt()
                }
                lastText.element = input //update the last text before change
            }
        }
    }
}
