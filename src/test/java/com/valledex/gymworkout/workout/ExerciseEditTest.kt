/*
 * A Robolectric test of the practice screen's row menu. It replaces the second exercise with one
 * chosen in the exercise picker, then deletes the third exercise after confirming. Each time it
 * compares the view model's exercise list with the names read before the changes.
 */
package com.valledex.gymworkout.workout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.exercise.adapter.ExerciseAdapter
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.workout.WorkoutTestSupport.rowMenu
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExerciseEditTest {
    @Test
    fun anExerciseIsReplacedFromThePickerAndRemovedOnceConfirmed() {
        AppDriver.prefs().edit().putBoolean("first_active_workout", false).commit()
        WorkoutTestSupport.startHome()
        val p = WorkoutTestSupport.startFirstPlan()
        // Reads the live list on each call, so later calls see the edits.
        val names = { p.viewModel.exercisesData.value!!.map { it.exerciseName } }
        val before = names()

        rowMenu(p, 1, R.id.tvReplaceExercise)
        val replace = AppDriver.view<View>(R.id.tv_replace)
        // The replace button sits inside a picker row, whose parent is the picker list. The row's
        // adapter position gives the exercise it shows.
        val picker = replace.parent.parent as RecyclerView
        val picked = (picker.adapter as ExerciseAdapter).items[picker.getChildAdapterPosition(replace.parent as View)] as WorkoutExercise
        replace.performClick()
        AppDriver.settle()
        // Only position 1 changes. The rest of the list keeps its order.
        assertEquals(listOf(before[0], picked.exerciseName) + before.drop(2), names())

        rowMenu(p, 2, R.id.tvDeleteExercise)
        AppDriver.click(R.id.tvConfirm)
        AppDriver.settleUntil { names().size < before.size }
        val expected = listOf(before[0], picked.exerciseName) + before.drop(3)
        assertEquals(expected, names())
        // The deletion must also reach the training exercise held by the view model, not only the
        // shown list.
        assertEquals(expected, p.viewModel.trainingExercise.workoutExercises.map { it.exerciseName })
    }
}
