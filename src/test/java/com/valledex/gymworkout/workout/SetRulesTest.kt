/*
 * Robolectric tests of the practice screen's set rules and rest timer. Each test marks
 * first_active_workout as false, starts home and starts the first plan. The first test reads the
 * first exercise from the view model after each step. It adds and removes sets, ticks and unticks
 * a set, and types reps and kg past their limits. Finally it taps the log button twice. The second
 * test saves the rest-time dialog with out-of-range entries and checks the clamped overall rest
 * stored in the preferences.
 */
package com.valledex.gymworkout.workout

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.workout.WorkoutTestSupport.row
import com.valledex.gymworkout.workout.WorkoutTestSupport.rowMenu
import com.valledex.gymworkout.workout.WorkoutTestSupport.setRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetRulesTest {
    @Test
    fun setsAreAddedRemovedTickedAndTheirEntriesKeptWithinLimits() {
        AppDriver.prefs().edit().putBoolean("first_active_workout", false).commit()
        WorkoutTestSupport.startHome(User(id = 1, equipment = EquipmentEnum.BASIC))
        val p = WorkoutTestSupport.startFirstPlan()
        // Reads the current first exercise on each call, so every check sees the latest state.
        val ex = { p.viewModel.exercisesData.value!![0] }
        val sets = ex().sets.size

        // Add set appends one; the row menu's "reduce sets" drops the newest, and is offered only above one set.
        row(p, 0).findViewById<View>(R.id.imgAddSet).performClick()
        AppDriver.settle()
        assertEquals(sets + 1, ex().sets.size)
        rowMenu(p, 0, R.id.tvReduceSets)
        assertEquals(sets, ex().sets.size)
        // Reduces the sets down to one, so that the menu item's hiding can be checked at the lower
        // limit.
        repeat(sets - 1) { rowMenu(p, 0, R.id.tvReduceSets) }
        assertEquals(1, ex().sets.size)
        row(p, 0).findViewById<View>(R.id.viewTitle).performClick()
        AppDriver.settle()
        // With one set left, the reduce item is GONE in the newest popup. The popup is then
        // dismissed so that it does not cover the following taps.
        assertEquals(View.GONE, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tvReduceSets).visibility)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        // A second set is added back, so the counter below reads "1/2".
        row(p, 0).findViewById<View>(R.id.imgAddSet).performClick()
        AppDriver.settle()

        // A tap ticks a set (done index, counter), a second tap unticks it.
        setRow(p, 0, 1).findViewById<View>(R.id.selection_background).performClick()
        AppDriver.settle()
        // Ticking set 1 records its index in doneIndexes, marks the set selected and raises the
        // done count in the counter.
        assertEquals(listOf(1), ex().doneIndexes)
        assertTrue(ex().sets[1].isSelected)
        assertTrue(row(p, 0).findViewById<TextView>(R.id.tvSetCount).text.startsWith("1/2"))
        setRow(p, 0, 1).findViewById<View>(R.id.selection_background).performClick()
        AppDriver.settle()
        assertEquals(emptyList<Int>(), ex().doneIndexes)
        assertFalse(ex().sets[1].isSelected)

        // Reps and kg take up to 999; 1000 rolls back to the last value, an empty entry changes nothing.
        val reps = setRow(p, 0, 0).findViewById<EditText>(R.id.rep_input)
        val kg = setRow(p, 0, 0).findViewById<EditText>(R.id.weight_input)
        reps.setText("12")
        kg.setText("999")
        assertEquals(12, ex().sets[0].rep)
        assertEquals(999, ex().sets[0].weight)
        reps.setText("1000")
        kg.setText("1000")
        assertEquals("12", reps.text.toString())
        assertEquals("999", kg.text.toString())
        // An 11-digit entry is also rolled back to the last accepted value.
        reps.setText("12345678901")
        assertEquals("12", reps.text.toString())
        // An empty entry leaves both the stored reps and the stored kg unchanged.
        reps.setText("")
        assertEquals(12, ex().sets[0].rep)
        assertEquals(999, ex().sets[0].weight)

        // The log button ticks the next set of the current exercise; two quick taps tick two.
        AppDriver.view<View>(R.id.btnPlayPause).run { performClick(); performClick() }
        AppDriver.settleUntil { ex().doneIndexes.size == 2 }
        // Both sets were unticked before, so the log button ticks set 0 and then set 1.
        assertEquals(listOf(0, 1), ex().doneIndexes)
        assertTrue(ex().sets[0].isSelected)
    }

    @Test
    fun theRestTimerStoresTheOverallRestWithinItsLimitsAndTheExercisesSwitch() {
        AppDriver.prefs().edit().putBoolean("first_active_workout", false).commit()
        WorkoutTestSupport.startHome()
        val p = WorkoutTestSupport.startFirstPlan()
        rowMenu(p, 0, R.id.tvRestTime)
        // The first switch turns on the overall rest and the second turns on the exercises switch.
        // Both are checked after saving.
        AppDriver.click(R.id.swRestTimer)
        AppDriver.click(R.id.swRotation)
        AppDriver.view<EditText>(R.id.edtMinute).setText("35")
        AppDriver.view<EditText>(R.id.edtSecond).setText("75")
        AppDriver.click(R.id.tv_save)
        assertTrue(AppDriver.prefs().getBoolean("overall_rest", false))
        // The entries are clamped to 20 min and 59 s and stored as 20 × 60 + 59 = 1259.
        assertEquals(20 * 60 + 59L, AppDriver.prefs().getLong("overall_rest_timer", 0))
        assertTrue(p.viewModel.exercisesData.value!![0].enableRest)
    }
}
