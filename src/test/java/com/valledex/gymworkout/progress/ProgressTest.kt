/*
 * Tests of the progress tab, run under Robolectric through AppDriver. Each test first stores data
 * the way the app writes it, using ProgressFixtures for a profile or for finished workouts. It
 * then starts the app, opens the progress tab and waits with settleUntil until the views hold the
 * stored values, since observers fill them off the main flow. lastChartWeight reads the newest
 * point of the weight line chart. It returns null while the chart has no data, so it can sit
 * inside a wait condition.
 */
package com.valledex.gymworkout.progress

import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.shawnlin.numberpicker.NumberPicker
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.progress.ProgressFixtures.lastMonth10th
import com.valledex.gymworkout.progress.ProgressFixtures.rowTexts
import com.valledex.gymworkout.progress.ProgressFixtures.saveProfile
import com.valledex.gymworkout.progress.ProgressFixtures.storeRecord
import com.valledex.gymworkout.progress.ProgressFixtures.storedUser
import com.valledex.gymworkout.progress.ProgressFixtures.text
import com.valledex.gymworkout.ui.component.detailhistory.DetailHistoryActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17: the progress tab. */
@RunWith(RobolectricTestRunner::class)
class ProgressTest {

    @Test
    fun loggedWeightShowsWithItsChangeAndUnit() {
        // The weight is given in kg with weightUnit 1, so the label shows pounds: 70 × 2.2046 ≈
        // 154.3.
        saveProfile(User(weight = 70f, weightUnit = 1))
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_progress)
        AppDriver.settleUntil { text(R.id.tv_weight) == "154.3" }
        assertEquals("154.3", text(R.id.tv_weight))

        AppDriver.click(R.id.btn_filter)
        assertEquals(1, AppDriver.view<NumberPicker>(R.id.np_unit).value)
        val whole = AppDriver.view<NumberPicker>(R.id.np_weight)
        // NumberPicker values count up from minValue while displayedValues is indexed from 0, so
        // the index of "165" is offset by minValue.
        whole.value = whole.minValue + whole.displayedValues.indexOf("165")
        AppDriver.view<NumberPicker>(R.id.np_decimal).value = 0
        AppDriver.click(R.id.tv_save)
        // The label and the chart are filled by separate observers of the stored log.
        AppDriver.settleUntil { text(R.id.tv_weight) == "165.0" && (lastChartWeight() ?: 0f) in 164.9f..165.1f }

        assertEquals("165.0", text(R.id.tv_weight))
        // The change is new minus old in the shown unit: 165.0 − 154.3 = +10.7.
        assertEquals("+10.7", text(R.id.tv_diff))
        assertEquals("Weight (lbs)", text(R.id.weight_unit_text))
        // The profile keeps kilograms even when pounds are shown: 165 lb ÷ 2.2046 ≈ 74.84 kg.
        assertEquals(74.84f, storedUser().weight, 0.01f)
        assertEquals(165f, lastChartWeight()!!, 0.1f)
    }

    private fun lastChartWeight(): Float? {
        // The chart has no data until its observer runs, so null is returned, and the wait above
        // treats that as 0 and keeps waiting.
        val line = AppDriver.view<LineChart>(R.id.chart).data?.getDataSetByIndex(0) ?: return null
        return line.getEntryForIndex(line.entryCount - 1).y
    }

    @Test
    fun weeklySessionsTotalVolumeAndTodaysRecordsComeFromStoredRecords() {
        // With first_day at 0 the day strip begins on Sunday, which is checked below as "Sun".
        AppDriver.prefs().edit().putInt("first_day", 0).commit()
        val now = System.currentTimeMillis()
        storeRecord("Push", now - 2_000)
        storeRecord("Pull", now - 1_000)
        // The third record falls in an earlier month, so it counts toward the totals but not
        // toward today's list or the current week.
        storeRecord("Legs", lastMonth10th())
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_progress)
        AppDriver.settleUntil { text(R.id.tv_total_volume) != "0" && AppDriver.view<BarChart>(R.id.duration_chart).data != null }

        // Each stored record has volume 3 × 10 × 20 = 600, and all three count: 3 × 600 = 1800.
        assertEquals("1800", text(R.id.tv_total_volume))
        val weeks = AppDriver.view<BarChart>(R.id.duration_chart).data.getDataSetByIndex(0)
        // The last bar is the current week, with today's 2 sessions. The sum over all bars is 3,
        // so last month's session appears in an earlier bar.
        assertEquals(2f, weeks.getEntryForIndex(weeks.entryCount - 1).y)
        assertEquals(3f, (0 until weeks.entryCount).sumOf { weeks.getEntryForIndex(it).y.toDouble() }.toFloat())
        val strip = rowTexts(AppDriver.view(R.id.rv_days))
        assertEquals(7, strip.size)
        assertEquals("Sun", strip[0][0])
        val today = AppDriver.view<RecyclerView>(R.id.rv_history)
        // The rows are compared as a set because only today's two titles are expected, in no fixed
        // order.
        assertEquals(setOf("Push", "Pull"), rowTexts(today).map { it[0] }.toSet())
        assertFalse(AppDriver.visibleTexts().contains("No workout recorded today"))
        // The arrow switches the card to the week's workouts per day: 2 over 7 days.
        AppDriver.click(R.id.iv_right)
        // 2 ÷ 7 ≈ 0.29 is shown rounded to one decimal place.
        assertEquals("0.3", text(R.id.tv_summary))

        // Tapping a row of today's list opens that record's detail screen, and going back lands on
        // the home screen again.
        AppDriver.clickText("Pull")
        assertTrue(AppDriver.front is DetailHistoryActivity)
        assertEquals("Pull", text(R.id.tv_title))
        AppDriver.back()
        assertTrue(AppDriver.front is HomeActivity)
    }
}
