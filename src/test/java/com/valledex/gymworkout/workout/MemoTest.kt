/*
 * Robolectric tests that a memo typed on one exercise row is written only to that exercise. The
 * first test covers the practice-workout screen. The second covers the save-custom-training
 * screen, which is opened with the first shown plan as its "training_exercise" extra. Rows are
 * found by adapter position after scrolling them into view, and the memo field is shown through
 * each row's options or menu.
 */
package com.valledex.gymworkout.workout

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.workout.adapter.WorkoutAdapter
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity
import com.valledex.gymworkout.workout.WorkoutTestSupport.plans
import com.valledex.gymworkout.workout.WorkoutTestSupport.row
import com.valledex.gymworkout.workout.WorkoutTestSupport.rowMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemoTest {
    @Test
    fun theMemoIsWrittenToItsOwnExerciseOnAPracticeRow() {
        AppDriver.prefs().edit().putBoolean("first_active_workout", false).commit()
        WorkoutTestSupport.startHome()
        val p = WorkoutTestSupport.startFirstPlan()
        // The row menu is opened from the more icon, and the settle lets it appear before the menu
        // item is chosen.
        row(p, 1).findViewById<View>(R.id.imgMore).performClick()
        AppDriver.settle()
        rowMenu(p, 1, R.id.tvAddMemo)
        val memo = row(p, 1).findViewById<EditText>(R.id.edtAddMemo)
        assertTrue(memo.isShown)
        memo.setText("slow negatives")
        val exercises = p.viewModel.exercisesData.value!!
        // Exercise 0 keeps an empty memo, so the text was not written to a neighbouring row.
        assertEquals(listOf("", "slow negatives"), exercises.take(2).map { it.memo })
        assertTrue(row(p, 1).findViewById<View>(R.id.ivClearText).isShown)
        row(p, 1).findViewById<View>(R.id.ivClearText).performClick()
        // exercises was read before the clear, so this shows the same exercise object being
        // emptied in place.
        assertEquals("", exercises[1].memo)
        // The clear icon shows only while the memo has text.
        assertFalse(row(p, 1).findViewById<View>(R.id.ivClearText).isShown)
    }

    @Test
    fun theMemoIsWrittenToItsOwnExerciseOnASaveCustomRow() {
        WorkoutTestSupport.startHome()
        val plan = plans()[0]
        val s = AppDriver.open(Intent(AppDriver.front, SaveCustomTrainingActivity::class.java).putExtra("training_exercise", plan))
            as SaveCustomTrainingActivity
        val list = s.binding.exerciseRecyclerView
        // Scrolls row i into view and settles so its view holder exists. The !! fails the test if
        // the row was not laid out.
        val rowView = { i: Int -> list.scrollToPosition(i); AppDriver.settle(); list.findViewHolderForAdapterPosition(i)!!.itemView }
        rowView(1).findViewById<View>(R.id.btnOptions).performClick()
        AppDriver.settle()
        rowView(1).findViewById<View>(R.id.btnMemo).performClick()
        AppDriver.settle()
        val memo = rowView(1).findViewById<EditText>(R.id.edtAddMemo)
        assertTrue(memo.isShown)
        memo.setText("pause at the top")
        @Suppress("UNCHECKED_CAST")
        val exercises = (list.adapter as WorkoutAdapter).data as List<WorkoutExercise>
        assertEquals(listOf("", "pause at the top"), exercises.take(2).map { it.memo })
        assertTrue(rowView(1).findViewById<View>(R.id.clear).isShown)
    }
}
