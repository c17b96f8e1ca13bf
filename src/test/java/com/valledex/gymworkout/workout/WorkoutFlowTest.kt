/*
 * Robolectric tests that drive the app from the plans tab through a plan's detail and practice
 * screens to the finish screen, then check what Room stored and what the finish screen shows. Each
 * test first sets preferences and a media-player create listener, then stores a user with
 * startHome, so both are in place before any screen opens. WorkoutTestSupport finds the plans and
 * rows, and AppDriver clicks them and settles the main looper. The first test completes every set
 * through "mark all" and Finish. The second ends early through the confirm sheet, first discarding
 * and then saving.
 */
package com.valledex.gymworkout.workout

import android.view.View
import android.widget.TextView
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.detailtraining.DetailTrainingActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity
import com.valledex.gymworkout.ui.component.workoutfinish.WorkoutFinishActivity
import com.valledex.gymworkout.workout.WorkoutTestSupport.app
import com.valledex.gymworkout.workout.WorkoutTestSupport.db
import com.valledex.gymworkout.workout.WorkoutTestSupport.plans
import com.valledex.gymworkout.workout.WorkoutTestSupport.setRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class WorkoutFlowTest {
    /**
     * Scans Robolectric's captured log under the "PlayCore" tag for a message containing
     * "requestInAppReview", which stands for whether the in-app review was asked for.
     */
    private fun reviewRequested() = ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("requestInAppReview") }

    @Test
    fun aPlanFromThePlansTabDoneToFinishIsStoredWithItsSetsAndTimes() {
        AppDriver.prefs().edit().putBoolean("sound_effect_key", true).commit()
        // Gives ShadowMediaPlayer a 500 ms duration and no prepare delay for the finish sound's
        // resource URI, which the shadow needs before it accepts that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.finish}"), ShadowMediaPlayer.MediaInfo(500, 0))
        val players = ArrayList<ShadowMediaPlayer>()
        // Collects the shadow of every player created, so the test can check that exactly one was
        // made and which resource it used.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        WorkoutTestSupport.startHome()
        val plan = plans()[0]
        WorkoutTestSupport.openPlan(0)
        assertEquals(plan.title, (AppDriver.front as DetailTrainingActivity).binding.tvTitle.text.toString())
        val p = AppDriver.click(R.id.tvStart) as PracticeWorkoutsActivity

        // The first-run guide shows; skipping it starts the clock and it stays gone for good.
        assertTrue(p.binding.groupGuideWorkouts.isShown)
        // Together with the value taken after Finish, this brackets the workout, so the stored
        // dayTime must fall between the two.
        val before = System.currentTimeMillis()
        AppDriver.click(R.id.btnFinish)
        assertFalse(AppDriver.prefs().getBoolean("first_active_workout", true))
        // Waits for the clock to leave "00:00", which shows the timer runs once the guide is
        // skipped.
        AppDriver.settleUntil { p.binding.tvTime.text.toString() != "00:00" }
        assertTrue(p.binding.tvTime.text.toString() != "00:00")

        // One set ticked by hand, then "mark all" exercise by exercise, then Finish.
        setRow(p, 0, 0).findViewById<View>(R.id.selection_background).performClick()
        AppDriver.settle()
        // A lambda, so each check re-reads the LiveData's current value instead of a snapshot
        // taken now.
        val exercises = { p.viewModel.exercisesData.value!! }
        assertEquals(listOf(0), exercises()[0].doneIndexes)
        for (i in plan.workoutExercises.indices) {
            AppDriver.click(R.id.btnStart)
            // Each btnStart marks the current exercise's sets, and the loop waits until that
            // exercise's done count equals its set count before clicking again.
            AppDriver.settleUntil { exercises()[i].doneIndexes.size == exercises()[i].sets.size }
        }
        AppDriver.settleUntil { p.binding.tvFinish.isShown }
        AppDriver.click(R.id.btnPlayPause)
        val after = System.currentTimeMillis()
        assertTrue(AppDriver.front is WorkoutFinishActivity)

        AppDriver.settleUntil { db().localRecordDao().getAllRecordWorkout().size == plan.workoutExercises.size }
        val record = db().localRecordDao().getAllRecordTraining().single()
        assertTrue(record.dayTime in before..after)
        // totalTime must be at least one second and no more than the time from dayTime to the
        // moment Finish returned.
        assertTrue(record.totalTime in 1000..(after - record.dayTime))
        assertEquals(plan.title, record.trainingExercise.title)
        val workouts = db().localRecordDao().getAllRecordWorkout()
        assertEquals(plan.workoutExercises.map { app.getString(it.exerciseName) }, workouts.map { it.nameWorkout })
        workouts.forEachIndexed { i, w ->
            assertEquals(record.dayTime, w.dayTime)
            assertEquals(record.totalTime, w.totalTime)
            assertEquals(plan.workoutExercises[i].sets.size, w.sets.size)
            assertTrue(w.sets.all { it.isSelected })
        }

        // The finish screen: the done list, the sound (setting on), the review asked on the first completion.
        val texts = AppDriver.visibleTexts()
        assertTrue(texts.contains(plan.title) && texts.contains(workouts[0].nameWorkout))
        assertEquals(R.raw.finish, players.single().sourceResId)
        // This only checks that the player did not stay in PREPARED.
        assertTrue(players.single().state != ShadowMediaPlayer.State.PREPARED)
        assertTrue(reviewRequested())
        assertTrue(AppDriver.prefs().getBoolean("first_complete_workout", false))
        assertTrue(AppDriver.click(R.id.btnHome) is HomeActivity)
    }

    @Test
    fun theConfirmSheetsSaveStoresTheDoneSetsWhileDiscardKeepsTheWorkoutOpen() {
        // A user who has done a workout before: no guide, no review request; the sound is off.
        AppDriver.prefs().edit().putBoolean("first_active_workout", false).putBoolean("first_complete_workout", true).commit()
        var players = 0
        ShadowMediaPlayer.setCreateListener { _, _ -> players++ }
        WorkoutTestSupport.startHome()
        val p = WorkoutTestSupport.startFirstPlan()
        assertFalse(p.binding.groupBgOver.isShown)
        setRow(p, 0, 1).findViewById<View>(R.id.selection_background).performClick()
        AppDriver.settle()

        AppDriver.click(R.id.btnAddSet)
        // Counts the sets of all exercises. With one set ticked, the sheet shows 1 finished and
        // the rest skipped: with 12 sets, "1" and "11".
        val total = p.viewModel.exercisesData.value!!.sumOf { it.sets.size }
        assertEquals("1", AppDriver.view<TextView>(R.id.txtWorkSetFinish).text.toString())
        assertEquals((total - 1).toString(), AppDriver.view<TextView>(R.id.txtWorkSetSkipped).text.toString())
        AppDriver.click(R.id.tvDiscard)
        // Discard closes only the sheet: the practice screen stays in front and no training record
        // is written.
        assertTrue(AppDriver.front === p)
        assertTrue(db().localRecordDao().getAllRecordTraining().isEmpty())

        AppDriver.click(R.id.btnAddSet)
        AppDriver.click(R.id.tvSave)
        assertTrue(AppDriver.front is WorkoutFinishActivity)
        AppDriver.settleUntil { db().localRecordDao().getAllRecordWorkout().isNotEmpty() }
        val record = db().localRecordDao().getAllRecordTraining().single()
        // Only the exercise with a done set is saved. Its four sets keep their order, and only the
        // second one, the one tapped earlier, is selected.
        assertEquals(1, record.trainingExercise.workoutExercises.size)
        val workout = db().localRecordDao().getAllRecordWorkout().single()
        assertEquals(listOf(false, true, false, false), workout.sets.map { it.isSelected })
        assertFalse(reviewRequested())
        // No player is created, because this test never turns the sound effect setting on.
        assertEquals(0, players)
    }
}
