package com.valledex.gymworkout.progress

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.UserProfileStore
import com.valledex.gymworkout.AppDriver
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.local.AppDatabase
import com.valledex.gymworkout.data.local.records.LocalRecordDataSource
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.Set
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.data.repository.records.RecordsRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** Stored data as the app writes it: the profile (setup's save) and finished workouts. */
object ProgressFixtures {
    private val app get() = RuntimeEnvironment.getApplication()

    fun records() = RecordsRepository(LocalRecordDataSource(AppDatabase.getDatabase(app).localRecordDao()))

    /** Saves the profile as the setup screens do (the first save also logs the weight). */
    fun saveProfile(user: User) = runBlocking { UserProfileStore(app).saveUser(user) }

    fun storedUser() = runBlocking { UserProfileStore(app).getUserWithDefaults() }

    fun storedTitles() = runBlocking { records().getAllRecordTraining().map { it.trainingExercise.title } }

    /** Stores a finished workout of one exercise with 3 sets × 10 reps × 20 (volume 600) at [time]. */
    fun storeRecord(title: String, time: Long, totalTime: Long = 125_000L) = runBlocking {
        val sets = listOf(Set(0, 3, 10, 20, true))
        val exercise = WorkoutExercise(typeEquipment = EquipmentEnum.BASIC, exerciseName = R.string.full_body, sets = sets, idWorkoutExerciseDetail = 1)
        records().insertRecordTraining(RecordTraining(dayTime = time, totalTime = totalTime,
            trainingExercise = TrainingExercise(title, "", listOf(exercise), EquipmentEnum.BASIC, "")))
    }

    /** The 10th of the previous month, at noon. */
    fun lastMonth10th(): Long = Calendar.getInstance().apply {
        add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 10); set(Calendar.HOUR_OF_DAY, 12)
    }.timeInMillis

    fun text(id: Int) = AppDriver.view<TextView>(id).text.toString()

    /** The texts of a list's rows, in order. */
    fun rowTexts(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { i ->
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c))
        }
        walk(list.getChildAt(i))
        out
    }
}
