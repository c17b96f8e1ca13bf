package com.valledex.gymworkout.custom

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ExerciseCatalog
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.local.AppDatabase
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity
import com.valledex.gymworkout.ui.component.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J15: Start in a custom workout's detail, behind the practice limit: a user who is not premium may
 * practise while count_practice_exercise ≤ 1 in the first 3 days of use, and only while it is 0
 * after that; otherwise the reward / premium dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeLimitTest {
    private val day = 24 * 60 * 60 * 1000L
    private val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).localTrainingDao()

    /** A stored custom workout, a returning user [daysOfUse] days after the first use, its detail open. */
    private fun openDetail(daysOfUse: Int, count: Int, premium: Boolean = false, counterReset: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        dao.insertTraining(
            TrainingExercise("Arms", "", listOf(ExerciseCatalog.getDistinctExercises(app)[0]), EquipmentEnum.NONE, "", 0L)
        )
        AppDriver.prefs().edit().putBoolean("first_use_app", false)
            .putLong("time_first_use_app", System.currentTimeMillis() - daysOfUse * day)
            .putBoolean("three_day_use_app", counterReset)
            .putInt("count_practice_exercise", count).putBoolean("prefs_premium_key", premium).commit()
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_custom)
        AppDriver.view<RecyclerView>(R.id.rcv_custom_ex).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.settle()
    }

    private fun start() = AppDriver.click(R.id.textStartWorkout)

    @Test
    fun withinThreeDaysTwoPracticesThenTheDialog() {
        openDetail(daysOfUse = 1, count = 1)
        AppDriver.click(R.id.textTitle)
        AppDriver.view<EditText>(R.id.edtRename).setText("Push day")
        AppDriver.click(R.id.tvRenameSave)
        assertTrue(start() is PracticeWorkoutsActivity)
        assertEquals(2, AppDriver.prefs().getInt("count_practice_exercise", 0))
        AppDriver.back()
        AppDriver.settle()
        assertTrue(start() is DetailCustomExerciseActivity)
        // The dialog's buy button opens the paywall.
        assertTrue(AppDriver.click(R.id.tv_share) is PremiumActivity)
        // The paywall's purchase check makes home recreate itself below; Up still hands it the new name.
        AppDriver.back()
        shadowOf(AppDriver.front).clickMenuItem(android.R.id.home)
        AppDriver.settleUntil { dao.getAllTraining().any { it.title == "Push day" } }
        assertEquals(listOf("Push day"), dao.getAllTraining().map { it.title })
    }

    @Test
    fun afterThreeDaysOnePracticeThenTheDialogWhoseAdOpensPractice() {
        // The launcher sets the counter back to 0 once after the first 3 days.
        openDetail(daysOfUse = 4, count = 3)
        assertTrue(start() is PracticeWorkoutsActivity)
        AppDriver.back()
        assertTrue(start() is DetailCustomExerciseActivity)
        assertTrue(AppDriver.click(R.id.tv_cancel) is PracticeWorkoutsActivity)
    }

    @Test
    fun premiumPractisesWithoutLimit() {
        openDetail(daysOfUse = 10, count = 7, premium = true, counterReset = false)
        assertTrue(start() is PracticeWorkoutsActivity)
    }
}
