/*
 * Robolectric tests of the body-detail setup steps, which are opened here directly with intents
 * over the home screen. The choices are read back from UserDraftHolder, the shared draft that each
 * step writes to. The draft is cleared before each test so that a value left by another test does
 * not seed the pickers. The first test drives the weight, height and target pickers and checks the
 * unit conversions and the BMI band. The second test moves the weight ruler by scrolling and
 * dispatches the scroll event by hand, then checks that the target weight is held within 20 kg of
 * the weight.
 */
package com.valledex.gymworkout.setup

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.TextView
import app.ui.dialog.UserDraftHolder
import com.shawnlin.numberpicker.NumberPicker
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.bodydetail.BodyDetailActivity
import com.valledex.gymworkout.ui.component.fitnesslevel.FitnessLevelActivity
import com.valledex.gymworkout.ui.component.startandplan.StartAndPlanActivity
import com.valledex.gymworkout.ui.component.targetweight.TargetWeightActivity
import com.valledex.gymworkout.ui.component.weight.SelectWeightActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The body-detail steps (started by no screen of the app, so opened here directly). */
@RunWith(RobolectricTestRunner::class)
class BodyDetailRulesTest {
    /**
     * The draft holder outlives a single test, so it is reset here.
     */
    @Before
    fun freshDraft() = UserDraftHolder.setDraft(null)

    /**
     * Reads the label at index value, which is the shown label only while the picker counts from
     * 0.
     */
    private fun pickerText(): String = AppDriver.view<NumberPicker>(R.id.picker).let { it.displayedValues[it.value] }

    @Test
    fun pickerKeepsTheValueAcrossUnitsAndTheBmiShowsItsBand() {
        AppDriver.startReturning()
        AppDriver.open(Intent(AppDriver.front, BodyDetailActivity::class.java))
        // Next stays disabled until the weight, height and target rows have been set.
        assertFalse(AppDriver.view<View>(R.id.tvNext).isEnabled)
        AppDriver.view<View>(R.id.rowWeight).findViewById<View>(R.id.card).performClick()
        AppDriver.settle()
        AppDriver.click(R.id.metricView)
        // The default weight is 60 kg. The imperial view shows the same weight in pounds: 60 ×
        // 2.2046 ≈ 132.3.
        assertEquals("60.0", pickerText())
        AppDriver.click(R.id.imperialView)
        assertEquals("132.3", pickerText())
        AppDriver.click(R.id.confirmButton) // weight kept in lb; the picker goes on to height
        AppDriver.click(R.id.metricView)
        AppDriver.click(R.id.confirmButton) // 170 cm; then the target, seeded from the weight
        AppDriver.click(R.id.metricView)
        AppDriver.click(R.id.confirmButton)

        // The BMI is 60 ÷ 1.70² ≈ 20.76, shown as 20.8, with its band label.
        assertTrue(AppDriver.visibleTexts().containsAll(listOf("132.3 lb", "170 cm", "60.0 kg", "20.8", "In the healthy range")))
        AppDriver.click(R.id.tvNext)
        assertTrue(AppDriver.front is FitnessLevelActivity)
        val draft = UserDraftHolder.currentUser
        // The draft keeps metric values even though pounds were chosen for display, and it records
        // that choice as weightUnit 1.
        assertEquals(listOf(60f, 170f, 60f), listOf(draft.weight, draft.height, draft.targetWeight))
        assertEquals(1, draft.weightUnit)
    }

    @Test
    fun targetWeightIsKeptWithin20KgOfTheWeight() {
        AppDriver.startReturning()
        AppDriver.open(Intent(AppDriver.front, SelectWeightActivity::class.java))
        // 30 kg + 20 px a kg: 70 kg. The screen reads the ruler on the window's scroll event,
        // which the next frame sends (Robolectric draws no frames, so it is sent here).
        AppDriver.view<HorizontalScrollView>(R.id.rulerKg).apply {
            scrollTo(800, 0)
            // dispatchOnScrollChanged is not public, so it is reached through reflection with its
            // access check turned off.
            ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(viewTreeObserver)
        }
        AppDriver.settle()
        assertEquals("Overweight", AppDriver.view<TextView>(R.id.tvBmiTitle).text.toString())
        AppDriver.click(R.id.tvNext)
        assertTrue(AppDriver.front is TargetWeightActivity)
        // The target is seeded when the weight screen is left, before the target ruler is moved.
        assertEquals(66f, UserDraftHolder.currentUser.targetWeight)

        val ruler = AppDriver.view<HorizontalScrollView>(R.id.rulerKg)
        // 800 px gave 70 kg, so 1300 px would be 30 + 1300 ÷ 20 = 95 kg, which is 25 kg above the
        // weight. The target therefore stays at 66.
        ruler.scrollTo(1300, 0)
        AppDriver.settle()
        assertEquals(66f, UserDraftHolder.currentUser.targetWeight)
        assertEquals("66.0", AppDriver.view<TextView>(R.id.tvTargetWeightDiscrete).text.toString())
        // 1000 px gives 30 + 50 = 80 kg, which is within 20 kg of 70, so it is accepted and passed
        // on in the "user_model" extra.
        ruler.scrollTo(1000, 0)
        AppDriver.settle()
        AppDriver.click(R.id.tvNext)
        assertTrue(AppDriver.front is StartAndPlanActivity)
        assertEquals(80f, AppDriver.front.intent.getParcelableExtra("user_model", User::class.java)!!.targetWeight)
    }
}
