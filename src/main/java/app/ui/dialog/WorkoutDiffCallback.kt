/*
 * Item and content comparisons for DiffUtil-based lists, chosen by mode.
 */
package app.ui.dialog

import app.filter.FilterOption
import androidx.recyclerview.widget.DiffUtil
import com.valledex.gymworkout.data.model.WorkoutExercise

/**
 * Diff callback shared by several lists; [mode] selects how items are compared.
 */
class WorkoutDiffCallback(val mode: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (mode) {
            0 -> oldItem == newItem
            1 -> if (oldItem is WorkoutExercise && newItem is WorkoutExercise) oldItem == newItem else false
            2 -> false
            3 -> if (oldItem is WorkoutExercise && newItem is WorkoutExercise) {
                // Mode 3 treats exercises with the same name as unchanged, even if their other
                // fields differ.
                oldItem.exerciseName == newItem.exerciseName
            } else {
                oldItem === newItem
            }
            else -> oldItem === newItem
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (mode) {
            // Mode 0 casts without checking, so items of any other type throw; mode 1 answers
            // false instead. Mode 2 never matches, so every item counts as new. Mode 3 matches
            // only the same instance, and other modes match on the FilterOption key.
            0 -> (oldItem as WorkoutExercise).exerciseName == (newItem as WorkoutExercise).exerciseName
            1 -> oldItem is WorkoutExercise && newItem is WorkoutExercise &&
                oldItem.exerciseName == newItem.exerciseName
            2 -> false
            3 -> oldItem === newItem
            else -> (oldItem as FilterOption).key == (newItem as FilterOption).key
        }
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (mode) {
            // DiffUtil asks for a payload only for matching items whose contents differ, so in
            // modes 0 and 1 this returns Boolean false, which is a non-null payload.
            0 -> oldItem == newItem
            1 -> oldItem == newItem
            3 -> null
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
