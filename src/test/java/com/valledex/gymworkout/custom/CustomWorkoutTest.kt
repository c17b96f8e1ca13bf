/*
 * Drives the custom workout screens end to end through AppDriver and checks each step against the
 * app's Room data, read through the same DAO the app writes to. One test creates a workout, names
 * it, gives it a cover image, picks two exercises, saves it, renames it from its detail screen and
 * deletes it. The other edits a stored workout's exercises as a premium user. The helpers tapRow,
 * rename and up wrap taps that both tests repeat, and each assert on a screen relies on
 * AppDriver.click returning the activity in front after the tap.
 */
package com.valledex.gymworkout.custom

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.local.AppDatabase
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.createexercise.CreateExerciseActivity
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity
import app.exercise.adapter.ExerciseAdapter
import app.ui.dialog.ExerciseCatalog
import com.valledex.gymworkout.data.model.WorkoutExercise
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J13–J15: the custom workouts tab, creating and saving a workout, and its detail screen. */
@RunWith(RobolectricTestRunner::class)
class CustomWorkoutTest {
    /**
     * Opened on the test application, so rows inserted here are the ones the app lists, and rows
     * the app saves can be read back after each step.
     */
    private val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).localTrainingDao()

    /**
     * Scrolls first because a RecyclerView only has view holders for rows it has laid out; without
     * the scroll and settle, findViewHolderForAdapterPosition returns null for an off-screen row
     * and the !! throws.
     */
    private fun tapRow(list: Int, position: Int) {
        AppDriver.view<RecyclerView>(list).scrollToPosition(position)
        AppDriver.settle()
        AppDriver.view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.settle()
    }

    /**
     * Opens the rename dialog from the given view, types the name and presses save; callers check
     * the outcome, which for an empty name is that the dialog stays open.
     */
    private fun rename(opener: Int, name: String) {
        AppDriver.click(opener)
        AppDriver.view<EditText>(R.id.edtRename).setText(name)
        AppDriver.click(R.id.tvRenameSave)
    }

    /**
     * Simulates the action bar's Up button on the front activity; the detail screen's rename only
     * shows up in storage after this.
     */
    private fun up() {
        shadowOf(AppDriver.front).clickMenuItem(android.R.id.home)
        AppDriver.settle()
    }

    @Test
    fun createSaveListRenameDelete() {
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_custom)
        // The add button's click must land on the create screen, which is where the name, cover
        // and exercises are chosen.
        assertTrue(AppDriver.click(R.id.btn_add) is CreateExerciseActivity)

        // An empty name is refused: the dialog stays and the name is kept.
        rename(R.id.buttonSearch, "")
        assertTrue(AppDriver.view<EditText>(R.id.edtRename).isShown)
        assertEquals("Custom 1", (AppDriver.front as CreateExerciseActivity).binding.nameText.text.toString())
        // The dialog is still open after the refusal, so the real name goes into the same field.
        AppDriver.view<EditText>(R.id.edtRename).setText("Leg day")
        AppDriver.click(R.id.tvRenameSave)

        // Cover image: the system picker's answer becomes the workout's image.
        AppDriver.click(R.id.buttonSave)
        // AppDriver.external records the intents that leave the app, so its last entry is the
        // picker request made by buttonSave; answering it with RESULT_OK and this URI stands in
        // for the user's pick, and the same string is expected as the stored image below.
        val cover = Uri.parse("content://media/external/images/media/7")
        shadowOf(AppDriver.front).receiveResult(AppDriver.external.last(), Activity.RESULT_OK, Intent().setData(cover))
        AppDriver.settle()

        // Nothing picked: the picker's confirm stays disabled.
        AppDriver.click(R.id.buttonAddCustom)
        assertFalse(AppDriver.view<View>(R.id.tvSelectAllExercise).isEnabled)
        // Rows 0 and 1 give the two exercises counted in the stored workout below.
        tapRow(R.id.verticalRecyclerview, 0)
        tapRow(R.id.verticalRecyclerview, 1)
        // The confirm hands the picked exercises to a background job, which then opens the save screen.
        AppDriver.click(R.id.tvSelectAllExercise)
        // A single settle may return before the background job opens the next screen, so this
        // waits on the condition and checks what the wait returns.
        assertTrue(AppDriver.settleUntil { AppDriver.front is SaveCustomTrainingActivity } is SaveCustomTrainingActivity)

        // Save: the first-save prompt, then the reward gate of a user who is not premium.
        AppDriver.click(R.id.tvError)
        AppDriver.click(R.id.tvSave)
        // Cancelling the gate still saves the workout and returns to home.
        assertTrue(AppDriver.click(R.id.tv_cancel) is HomeActivity)
        // One stored row holding all three inputs: the name from the dialog, the picker's URI and
        // the two tapped exercises.
        assertEquals(listOf(Triple("Leg day", cover.toString(), 2)), dao.getAllTraining().map { Triple(it.title, it.image, it.workoutExercises.size) })
        assertTrue("Leg day" in AppDriver.visibleTexts())

        tapRow(R.id.rcv_custom_ex, 0)
        assertTrue(AppDriver.front is DetailCustomExerciseActivity)
        // The detail screen's title is the rename opener here; the new name is only checked after
        // Up, both in storage and on the home list.
        rename(R.id.textTitle, "Push day")
        up()
        assertEquals(listOf("Push day"), dao.getAllTraining().map { it.title })
        assertTrue("Push day" in AppDriver.visibleTexts())

        tapRow(R.id.rcv_custom_ex, 0)
        // The delete item sits in the detail screen's options menu, and textDelete confirms it and
        // goes back to home.
        shadowOf(AppDriver.front).clickMenuItem(R.id.delete)
        AppDriver.settle()
        assertTrue(AppDriver.click(R.id.textDelete) is HomeActivity)
        assertTrue(dao.getAllTraining().isEmpty())
        assertTrue(AppDriver.visibleTexts().none { it == "Push day" })
    }

    /** Detail → add exercises: an empty workout is not saved; a premium user saves without the gate. */
    @Test
    fun editExercisesFromDetail() {
        // The seeded workout holds exactly one catalog exercise, the first distinct one, so
        // removing it leaves the list empty.
        val app = RuntimeEnvironment.getApplication()
        val catalog = ExerciseCatalog.getDistinctExercises(app)
        dao.insertTraining(TrainingExercise("Arms", "", listOf(catalog[0]), EquipmentEnum.NONE, "", System.currentTimeMillis()))
        // The premium flag is what lets the save below skip the reward gate that the first test
        // meets; commit writes both flags before the app starts.
        AppDriver.prefs().edit().putBoolean("prefs_premium_key", true).putBoolean("is_show_rate_at_custom", true).commit()
        AppDriver.startReturning()
        AppDriver.click(R.id.nav_custom)
        tapRow(R.id.rcv_custom_ex, 0)
        assertTrue(AppDriver.click(R.id.buttonAddExercise) is SaveCustomTrainingActivity)

        // Remove the only exercise (row menu → delete → confirm), then Save is refused.
        AppDriver.view<RecyclerView>(R.id.exerciseRecyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.btnMore).performClick()
        // The row's more button opens a popup window, reached through the application's shadow
        // since it is not part of the activity's views.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvDeleteExercise).performClick()
        AppDriver.click(R.id.tvDelete)
        // With no exercises, the save click leaves the save screen in front and raises the
        // empty-list toast instead.
        assertTrue(AppDriver.click(R.id.tvError) is SaveCustomTrainingActivity)
        assertEquals(app.getString(R.string.empty_list_train_save), ShadowToast.getTextOfLatestToast())

        AppDriver.clickText(app.getString(R.string.workout_add_exercise))
        // The names are read from the adapter before tapping, and slice(2..3) matches the two
        // positions tapped next, so the stored list can be compared in order.
        val picked = (AppDriver.view<RecyclerView>(R.id.verticalRecyclerview).adapter as ExerciseAdapter).items
            .slice(2..3).map { (it as WorkoutExercise).exerciseName }
        tapRow(R.id.verticalRecyclerview, 2)
        tapRow(R.id.verticalRecyclerview, 3)
        AppDriver.click(R.id.tvSelectAllExercise)
        assertTrue(AppDriver.click(R.id.tvError) is DetailCustomExerciseActivity)
        // The exo string formatted with "2" is the detail screen's count of the two picked
        // exercises.
        assertTrue(app.getString(R.string.exo, "2") in AppDriver.visibleTexts())
        up()
        // Only the two picked names remain, in tap order; the removed first exercise is gone,
        // which shows the deletion and the additions were both saved on Up.
        assertEquals(picked, dao.getAllTraining().single().workoutExercises.map { it.exerciseName })
    }
}
