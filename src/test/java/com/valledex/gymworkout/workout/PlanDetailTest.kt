/*
 * A Robolectric test of the plan detail screen, run on a 360 × 640 dp screen. It stores a training
 * record for the first catalog plan and a workout record for its first exercise. It then opens the
 * plan and checks the title, the exercise count, the last-record date and duration, and the done
 * mark on the first row. Next it opens the first exercise's info sheet and its records tab, then
 * the history screen, and finally starts the plan into the practice screen.
 */
package com.valledex.gymworkout.workout

import android.view.View
import app.ui.dialog.ExerciseCatalog
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.RecordWorkout
import com.valledex.gymworkout.data.model.Set
import com.valledex.gymworkout.ui.component.detailtraining.DetailTrainingActivity
import com.valledex.gymworkout.ui.component.history.HistoryActivity
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity
import com.valledex.gymworkout.workout.WorkoutTestSupport.app
import com.valledex.gymworkout.workout.WorkoutTestSupport.db
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PlanDetailTest {
    @Test
    fun thePlanShowsItsExercisesLastRecordHistoryLinkAndExerciseInfoThenStarts() {
        val plan = ExerciseCatalog.buildTrainingExercises(app)[0]
        val first = app.getString(plan.workoutExercises[0].exerciseName)
        // A fixed timestamp, formatted below with the same pattern in the default locale, so the
        // expected text does not depend on the current date.
        val day = 1_700_000_000_000L
        db().localRecordDao().insertRecordTraining(RecordTraining(dayTime = day, totalTime = 125_000L, trainingExercise = plan))
        // One workout record of the first exercise with one set of 15 reps at weight 0. The
        // records tab shows it with the format_rep text.
        db().localRecordDao().insertRecordWorkout(
            RecordWorkout(0, 0, first, day, 125_000L, EquipmentEnum.NONE, listOf(Set(0, 1, 15, 0, true)))
        )
        WorkoutTestSupport.startHome()
        WorkoutTestSupport.openPlan(0)
        val d = AppDriver.front as DetailTrainingActivity
        val firstRow = { d.binding.rvExercises.findViewHolderForAdapterPosition(0)?.itemView }
        // Both the history label and the first row's done mark come in asynchronously, so both are
        // awaited.
        AppDriver.settleUntil { d.binding.tvHistory.text.isNotEmpty() && firstRow()?.findViewById<View>(R.id.iv_done)?.isShown == true }
        assertEquals(plan.title, d.binding.tvTitle.text.toString())
        assertEquals(plan.workoutExercises.size, d.binding.rvExercises.adapter!!.itemCount)
        assertEquals(SimpleDateFormat("HH:mm MMM dd", Locale.getDefault()).format(Date(day)), d.binding.tvHistory.text.toString())
        // 125 000 ms is 2 min 5 s, shown as "02:05".
        assertEquals("02:05", d.binding.tvTimeHistory.text.toString())

        // An exercise opens its info sheet: instructions, and its past records.
        assertTrue(firstRow()!!.findViewById<View>(R.id.iv_done).isShown)
        firstRow()!!.performClick()
        AppDriver.settle()
        assertTrue(AppDriver.visibleTexts().containsAll(listOf(first, app.getString(R.string.workout_instruction))))
        AppDriver.clickText(app.getString(R.string.tab_records))
        val reps = app.getString(R.string.format_rep, "15")
        AppDriver.settleUntil { AppDriver.visibleTexts().any { it.endsWith(reps) } }
        assertTrue(AppDriver.visibleTexts().any { it.endsWith(reps) })
        AppDriver.click(R.id.tvClose)

        // click returns the activity that is in front afterwards, here the history screen.
        assertTrue(AppDriver.click(R.id.btnHistory) is HistoryActivity)
        AppDriver.back()
        // Start passes the same plan on to the practice screen's view model.
        val p = AppDriver.click(R.id.tvStart) as PracticeWorkoutsActivity
        assertEquals(plan.title, p.viewModel.trainingExercise.title)
    }
}
