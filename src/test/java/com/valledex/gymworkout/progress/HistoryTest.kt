/*
 * Robolectric tests of the history screen. Records are stored through ProgressFixtures, and
 * history opens from the progress tab. The tests check which days each month's CustomCalendarView
 * marks, which records list under the chosen day, and the renaming and deleting of a record on its
 * detail screen. calendar finds the shown month page by its addMonth offset, and tapDay turns a
 * day number into a touch on that day's cell. After a rename or a delete, history must still show
 * today with its count and its mark.
 */
package com.valledex.gymworkout.progress

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.progress.ProgressFixtures.lastMonth10th
import com.valledex.gymworkout.progress.ProgressFixtures.storeRecord
import com.valledex.gymworkout.progress.ProgressFixtures.storedTitles
import com.valledex.gymworkout.progress.ProgressFixtures.text
import com.valledex.gymworkout.ui.component.detailhistory.DetailHistoryActivity
import com.valledex.gymworkout.ui.component.history.HistoryActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.customview.CustomCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** J18: history by month and day, and the record screen. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private fun openHistory() {
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_progress)
        AppDriver.click(R.id.btn_prev)
        assertTrue(AppDriver.front is HistoryActivity)
    }

    /** The calendar page of the month [addMonth] months from now. */
    private fun calendar(addMonth: Int): CustomCalendarView {
        // Depth-first over the window. Only a shown view with a matching addMonth is accepted, so
        // a page that is attached but hidden is never picked.
        fun find(v: View): CustomCalendarView? =
            if (v is CustomCalendarView && v.addMonth == addMonth && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(AppDriver.front.window.decorView) ?: error("no calendar of month $addMonth")
    }

    /** Taps [day] on the calendar where the view draws it. */
    private fun tapDay(view: CustomCalendarView, day: Int) {
        // The view is drawn once into an off-screen bitmap of its own size before the touch is
        // sent.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        val first = (view.calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Cell index in a 7-column grid, counting the blank cells before day 1 from the default
        // first weekday. For a month starting on Wednesday (4) with Sunday (1) first, the offset
        // is (4 − 1 + 7) % 7 = 3, so day 10 is cell 12: row 1, column 5.
        val cell = day - 1 + (first.get(Calendar.DAY_OF_WEEK) - Calendar.getInstance().firstDayOfWeek + 7) % 7
        val density = view.resources.displayMetrics.density
        // x is the centre of the column inside the padding. y puts rows 40 dp apart below a 100 dp
        // top, so row 1 at density 1 is 140 px.
        val x = view.paddingStart + (view.width - view.paddingStart - view.paddingEnd) / 7f * (cell % 7 + 0.5f)
        val y = (cell / 7) * 40f * density + 100f * density
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap; settle then runs the
        // loading of the chosen day.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppDriver.settle()
    }

    /**
     * The expected count line, built from the same string resource with the number passed as text.
     */
    private fun trainedTimes(count: Int) = AppDriver.front.getString(R.string.history_training_count, count.toString())

    private fun workoutDays(view: CustomCalendarView) = view.recordDays.filter { it.isDayWorkout }.map { it.day }

    @Test
    fun recordsOfTwoDaysLandOnTheirDaysAndMonths() {
        // One second before now, so the record falls on today's date.
        storeRecord("Today A", System.currentTimeMillis() - 1_000)
        storeRecord("Old B", lastMonth10th())
        openHistory()

        val thisMonth = calendar(0)
        // This month marks only today, and only today's record is listed.
        assertEquals(listOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), workoutDays(thisMonth))
        assertTrue(AppDriver.visibleTexts().contains("Today A"))
        assertFalse(AppDriver.visibleTexts().contains("Old B"))

        (thisMonth.parent as View).findViewById<View>(R.id.iv_prev_month).performClick()
        AppDriver.settle()
        val lastMonth = calendar(-1)
        // The previous month's page has addMonth -1 and marks only the 10th.
        assertEquals(listOf(10), workoutDays(lastMonth))
        tapDay(lastMonth, 10)
        // The header shows the tapped day in MMM dd format for the default locale, and the list
        // switches to Old B.
        assertEquals(SimpleDateFormat("MMM dd", Locale.getDefault()).format(lastMonth10th()), text(R.id.txt_date))
        assertTrue(AppDriver.visibleTexts().contains("Old B"))
        assertFalse(AppDriver.visibleTexts().contains("Today A"))
    }

    @Test
    fun aRecordIsRenamedAndDeletedFromItsScreen() {
        val now = System.currentTimeMillis()
        // 5,400,000 ms is 90 minutes, which the detail screen shows as 01:30:00.
        storeRecord("Push", now - 1_000, totalTime = 5_400_000L)
        storeRecord("Pull", now - 500)
        storeRecord("Old B", lastMonth10th())
        // Today's header text and today's marked day, which are expected to stay the same after
        // both the rename and the delete.
        val today = SimpleDateFormat("MMM dd", Locale.getDefault()).format(now)
        val todayMarked = listOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        openHistory()
        AppDriver.clickText("Push")
        assertTrue(AppDriver.front is DetailHistoryActivity)
        assertEquals("01:30:00", text(R.id.tv_time_total))

        // Tapping the title opens the rename box. Saving writes the new title to storage, so the
        // test waits until storedTitles has it.
        AppDriver.click(R.id.tv_title)
        AppDriver.view<EditText>(R.id.edtRename).setText("Leg day")
        AppDriver.click(R.id.tvRenameSave)
        AppDriver.settleUntil { "Leg day" in storedTitles() }
        assertEquals(listOf("Leg day", "Old B", "Pull"), storedTitles().sorted())
        assertEquals("Leg day", text(R.id.tv_title))
        AppDriver.back()
        assertTrue(AppDriver.front is HistoryActivity)
        // The day shown stays today, with both of today's records and today's mark.
        AppDriver.settleUntil { AppDriver.visibleTexts().contains("Leg day") }
        assertEquals(today, text(R.id.txt_date))
        // Two records, Leg day and Pull, still fall on today.
        assertEquals(trainedTimes(2), text(R.id.tv_count_workout))
        assertEquals(todayMarked, workoutDays(calendar(0)))

        AppDriver.clickText("Leg day")
        // Deleting goes through the detail screen's menu and then a confirm dialog; the record is
        // removed only after tv_delete_dialog is tapped.
        shadowOf(AppDriver.front).clickMenuItem(R.id.menu_delete_history)
        AppDriver.settle()
        AppDriver.click(R.id.tv_delete_dialog)
        AppDriver.settleUntil { AppDriver.front is HistoryActivity && !AppDriver.visibleTexts().contains("Leg day") }
        assertEquals(listOf("Old B", "Pull"), storedTitles().sorted())
        assertEquals(today, text(R.id.txt_date))
        assertFalse(AppDriver.visibleTexts().contains("Leg day"))
        assertTrue(AppDriver.visibleTexts().contains("Pull"))
        // Only Pull is left today, yet today stays marked.
        assertEquals(trainedTimes(1), text(R.id.tv_count_workout))
        assertEquals(todayMarked, workoutDays(calendar(0)))
        // Back from history reaches home, whose texts must reflect both the rename and the delete.
        AppDriver.back()
        assertTrue(AppDriver.front is HomeActivity)
        assertFalse(AppDriver.visibleTexts().contains("Leg day"))
        assertTrue(AppDriver.visibleTexts().contains("Pull"))
    }
}
