/*
 * Holds three orderings chosen by kind, with source meaning a different thing in each. Kind 0
 * decorates another LogWeight comparator with an id tiebreak. Kind 1 sorts WorkoutExercise items
 * by their resolved name text, using source as Context. Any other kind sorts buttons of a
 * MaterialButtonToggleGroup by their checked state, then their pressed state, then their position
 * in the group.
 */
package app.ui.dialog

import com.valledex.gymworkout.data.model.LogWeight
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import android.content.Context
import java.util.Comparator

class MultiComparator(
    val source: Any?,
    val kind: Int
) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any?, second: Any?): Int {
        return when (kind) {
            0 -> {
                // Falls back to the id when the wrapped comparator sees a tie.
                val compare = (source as Comparator<Any?>).compare(first, second)
                // For example, two logs with equal time and ids 7 and 3 give 0 from the wrapped
                // comparator, so the id comparison decides and id 3 sorts first.
                if (compare != 0) compare
                else compareValues((first as LogWeight).id, (second as LogWeight).id)
            }

            1 -> {
                val exerciseName = (first as WorkoutExercise).exerciseName

                val context = source as Context
                // The exercise names are string resource ids, so they must be resolved through the
                // Context before any text comparison.
                val firstName: String = context.getString(exerciseName)
                val secondName: String =
                    context.getString((second as WorkoutExercise).exerciseName)
                // Comparing lowercased text means "Squat" and "squat" tie instead of being ordered
                // by case.
                compareValues(firstName.lowercase(), secondName.lowercase())
            }

            else -> {
                val button = first as MaterialButton
                val otherButton = second as MaterialButton
                // Boolean compareTo puts false before true, so unchecked buttons come before
                // checked ones, and unpressed before pressed.
                var compareTo = button.isChecked.compareTo(otherButton.isChecked)
                if (compareTo == 0) {
                    compareTo = button.isPressed.compareTo(otherButton.isPressed)
                    if (compareTo == 0) {
                        val group = source as MaterialButtonToggleGroup
                        // Child index is the last tiebreak, so buttons equal in both states keep
                        // their layout order.
                        compareTo =
                            group.indexOfChild(button).compareTo(group.indexOfChild(otherButton))
                    }
                }
                compareTo
            }
        }
    }
}
