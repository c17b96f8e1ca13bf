/*
 * Robolectric tests of the plans list on the training tab. The first test starts home with a user
 * who has BASIC equipment and a chest focus. It checks that only BASIC plans are listed, with the
 * chest plan first and the others in catalog order, and that a tap opens the tapped plan. The
 * second test checks that scrolling the exercises tab does not move the plans list.
 */
package com.valledex.gymworkout.workout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ExerciseCatalog
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.detailtraining.DetailTrainingActivity
import com.valledex.gymworkout.workout.WorkoutTestSupport.app
import com.valledex.gymworkout.workout.WorkoutTestSupport.plans
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlansTabTest {
    @Test
    fun plansFollowTheUsersEquipmentWithTheFocusPlanFirstAndATapOpensThatPlan() {
        WorkoutTestSupport.startHome(User(id = 1, equipment = EquipmentEnum.BASIC, muscleFocus = R.string.muscle_part_chest))
        val shown = plans()
        val basic = ExerciseCatalog.buildTrainingExercises(app).filter { it.typeEquipment == EquipmentEnum.BASIC }.map { it.title }
        val focus = app.getString(R.string.plan_chest)
        // Precondition: the focus plan is not already first in the catalog, so the order check
        // below shows that the focus plan was moved to the front.
        assertTrue(basic.size > 1 && basic[0] != focus)
        assertTrue(shown.all { it.typeEquipment == EquipmentEnum.BASIC })
        // Subtracting focus removes the chest plan from the BASIC titles, so the expected order is
        // chest first, then the other BASIC plans as the catalog lists them.
        assertEquals(listOf(focus) + (basic - focus), shown.map { it.title })

        WorkoutTestSupport.openPlan(1)
        val detail = AppDriver.front as DetailTrainingActivity
        assertEquals(shown[1].title, detail.binding.tvTitle.text.toString())
        assertEquals(shown[1].workoutExercises.size, detail.binding.rvExercises.adapter!!.itemCount)
    }

    @Test
    fun scrollingTheExercisesTabLeavesThePlansWhereTheyWere() {
        WorkoutTestSupport.startHome()
        val list = AppDriver.view<RecyclerView>(R.id.rcv_training_workout)
        // Scrolls to the last plan so that the first visible position is above 0 and a reset to 0
        // would be caught.
        list.scrollToPosition(plans().size - 1)
        AppDriver.settle()
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertTrue(first > 0)

        AppDriver.click(R.id.nav_workout)
        AppDriver.view<RecyclerView>(R.id.rcv_exercises).scrollBy(0, 200)
        AppDriver.click(R.id.nav_training)
        // The same list object is checked after switching tabs, so its scroll position must have
        // survived the switch.
        assertEquals(first, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
