/*
 * Robolectric tests that change one general setting and then follow it to where the app reads it:
 * the weight unit on the profile, the first weekday in WorkoutViewModel, and the sound switch on
 * the finish screen. openGeneralSettings reaches the screen from the settings tab of a returning
 * user, and each picker choice is saved by tapping tvSave.
 */
package com.valledex.gymworkout.profile

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.home.WorkoutViewModel
import com.shawnlin.numberpicker.NumberPicker
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.workoutfinish.WorkoutFinishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {
    private fun openGeneralSettings() {
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_setting)
        AppDriver.click(R.id.tvGeneralSettings)
    }

    @Test
    fun weightUnitPickedInSettingsShowsOnTheProfile() {
        openGeneralSettings()
        AppDriver.click(R.id.units)
        // Picker value 1 is stored as lbs_unit 1, which is the pound unit the profile then uses.
        AppDriver.view<NumberPicker>(R.id.numberPicker).value = 1
        AppDriver.click(R.id.tvSave)
        assertEquals(1, AppDriver.prefs().getInt("lbs_unit", 0))
        AppDriver.back()
        AppDriver.click(R.id.tvMyProfile)
        // 60 kg × 2.20462 ≈ 132.28, which shows with one decimal as 132.3 lb; settleUntil waits
        // for the profile to load it.
        AppDriver.settleUntil { "132.3 lb" in AppDriver.visibleTexts() }
        // 60 kg shown in pounds
        assertTrue(AppDriver.visibleTexts().toString(), "132.3 lb" in AppDriver.visibleTexts())
    }

    @Test
    fun firstDayPickedInSettingsIsTheWeekStartTheAppReads() {
        openGeneralSettings()
        AppDriver.click(R.id.firstDay)
        // Picker value 0 must be read back as Calendar.SUNDAY by the WorkoutViewModel of the home
        // activity that back returns to.
        AppDriver.view<NumberPicker>(R.id.numberPicker).value = 0
        AppDriver.click(R.id.tvSave)
        val home = AppDriver.back() as HomeActivity
        assertEquals(Calendar.SUNDAY, ViewModelProvider(home)[WorkoutViewModel::class.java].firstDayOfWeek)
    }

    @Test
    fun soundSwitchedOffKeepsTheFinishScreenSilent() {
        var players = 0
        // Counts every MediaPlayer created from here on; the finish screen must create none.
        ShadowMediaPlayer.setCreateListener { _, _ -> players++ }
        openGeneralSettings()
        AppDriver.click(R.id.soundEffect)
        assertTrue(AppDriver.prefs().getBoolean("sound_effect_key", false))
        // The first tap stores true and the second stores false, so the finish screen opens with
        // sound off.
        AppDriver.click(R.id.soundEffect)
        assertFalse(AppDriver.prefs().getBoolean("sound_effect_key", true))
        // A record with 60,000 ms total time and an empty exercise list, passed to the finish
        // screen.
        val record = RecordTraining(0, 0L, 60_000L, TrainingExercise("Full body", "", emptyList(), EquipmentEnum.NONE, ""))
        assertTrue(AppDriver.open(Intent(AppDriver.front, WorkoutFinishActivity::class.java).putExtra("record_training", record)) is WorkoutFinishActivity)
        assertEquals(0, players)
    }
}
