/*
 * Checks the exercises tab in one pass: the count label against the list adapter, the debounced
 * search, a one-chip muscle filter and the info sheet of a tapped row. Each step restores the full
 * list before the next, so every later count compares against the same total.
 */
package com.valledex.gymworkout.custom

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J16: the exercises tab — A–Z with section letters, search after its debounce, filters, info. */
@RunWith(RobolectricTestRunner::class)
class ExerciseLibraryTest {
    /**
     * Reads the adapter's item count, which the tests treat as the number of exercises the label
     * reports.
     */
    private fun rows() = AppDriver.view<RecyclerView>(R.id.rcv_exercises).adapter!!.itemCount

    @Test
    fun browseSearchFilterAndInfo() {
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_workout)
        // The unfiltered count is the total that every later label and count is compared against;
        // "E" is a section letter shown while not searching.
        val all = rows()
        assertTrue("$all/$all exercises" in AppDriver.visibleTexts())
        assertTrue("E" in AppDriver.visibleTexts())

        // The query applies only after the 300 ms debounce; section letters hide while searching.
        AppDriver.view<EditText>(R.id.edt_search).setText("Exercise 11")
        // Idling the main looper runs only tasks already due, so the delayed search has not
        // applied yet and the count is unchanged.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(all, rows())
        AppDriver.settle()
        // After the debounce the query leaves 11 rows and the label becomes 11 out of the same
        // total.
        assertEquals(11, rows())
        assertTrue("11/$all exercises" in AppDriver.visibleTexts())
        assertFalse("E" in AppDriver.visibleTexts())
        AppDriver.view<EditText>(R.id.edt_search).setText("")
        AppDriver.settle()
        assertEquals(all, rows())

        // Filter sheet: one muscle, applied.
        AppDriver.view<View>(R.id.layout_filter).performClick()
        AppDriver.settle()
        // The first chip in the group is the muscle used; its label is checked below as the shown
        // active filter.
        val chip = AppDriver.view<ChipGroup>(R.id.chip_group).getChildAt(0) as CompoundButton
        chip.performClick()
        AppDriver.click(R.id.tv_apply)
        val filtered = rows()
        // The range 1 until all requires the filter to narrow the list without emptying it.
        assertTrue(filtered in 1 until all)
        assertTrue("$filtered/$all exercises" in AppDriver.visibleTexts())
        assertTrue(chip.text.toString() in AppDriver.visibleTexts())
        AppDriver.click(R.id.btn_clear_filter)
        assertEquals(all, rows())

        // A tap shows the exercise's info sheet (instructions and records).
        val app = AppDriver.front
        // getChildAt(0) is the first laid-out row, whichever exercise that is after the filter was
        // cleared.
        AppDriver.view<RecyclerView>(R.id.rcv_exercises).getChildAt(0).performClick()
        AppDriver.settle()
        assertTrue(AppDriver.visibleTexts().containsAll(listOf(app.getString(R.string.tab_instructions), app.getString(R.string.tab_records))))
    }
}
