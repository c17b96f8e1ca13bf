/*
 * Acts on a value passed in from CreateExerciseActivity, with caseIndex choosing the action. Case
 * 0 puts a string into the name field and case 1 replaces the adapter's items. Any other index
 * opens the save screen for an exercise through ActionRouter case 0, run via
 * ActivityHelper.runGuarded.
 */
package app.exercise.adapter

import helper.ActivityHelper
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.createexercise.CreateExerciseActivity

class CreateExerciseCallback(
    val activity: CreateExerciseActivity,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val b = activity
        when (caseIndex) {
            0 -> {
                val s = o as String
                b.binding.nameText.setText(s)
            }
            1 -> {
                val list = o as List<*>
                b.adapter.updateItems(list as List<Any>)
            }
            else -> {
                val exercise = o as TrainingExercise
                ActivityHelper.runGuarded(b, true, ActionRouter(0, b, exercise))
            }
        }
    }
}
