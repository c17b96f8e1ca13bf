/*
 * Looks up an image URL for each distinct exercise in the catalog. It uses the English string of
 * the exercise name rather than the current locale, and gathers the results in a list sized to the
 * number of exercises.
 */
package launcher

import app.ui.dialog.ExerciseCatalog
import java.util.Locale

class PreloadExercisesJob(val owner: LauncherViewModel) {
    suspend operator fun invoke() {

        val app = owner.getApplication<android.app.Application>()
        val exercises = ExerciseCatalog.getDistinctExercises(app)
        val destination = ArrayList<String?>(exercises.size)

        val iterator = exercises.iterator()

        // Resolves the image of each exercise by its English name
        while (iterator.hasNext()) {
            val exercise = iterator.next()
            destination.add(
                ExerciseCatalog.getExerciseImageUrl(
                    app,
                    ExerciseCatalog.getStringInLocale(app, exercise.exerciseName, Locale.ENGLISH)
                )

            )
        }
    }
}
