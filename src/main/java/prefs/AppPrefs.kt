package prefs

import android.content.Context
import android.content.SharedPreferences
import app.ui.dialog.ExerciseCatalog

/**
 * Process-wide access to the "app_shared_preference" file (the same file PreferenceStore wraps)
 * and to catalog lookups that need the application context. init runs once from the Application.
 */
object AppPrefs {
    private lateinit var appContext: Context

    lateinit var sharedPreferences: SharedPreferences
        private set

    fun init(context: Context) {
        appContext = context.applicationContext
        sharedPreferences = appContext.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
    }

    /**
     * Exercise name (string resource) to the muscles of its catalog detail, built once. An exercise
     * that appears in several plans keeps the detail of its first appearance.
     */
    private val linkedIds: Map<Int, List<Int>> by lazy {
        val details = ExerciseCatalog.buildExerciseDetails().associateBy { it.id }
        val result = HashMap<Int, List<Int>>()
        for (training in ExerciseCatalog.buildTrainingExercises(appContext)) {
            for (exercise in training.workoutExercises) {
                val detail = details[exercise.idWorkoutExerciseDetail] ?: continue
                result.putIfAbsent(exercise.exerciseName, detail.focusArea)
            }
        }
        result
    }

    /** The muscle string resources linked to an exercise name; empty for an unknown name. */
    fun getLinkedIds(exerciseName: Int): List<Int> = linkedIds[exerciseName] ?: emptyList()
}
