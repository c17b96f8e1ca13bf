package launcher

import android.app.Application
import base.BaseViewModel

/**
 * Keeps the Application so jobs such as PreloadExercisesJob can read catalog data.
 */
class LauncherViewModel(application: Application) : BaseViewModel(application) {

    /** Preloads the catalog's exercise images (PreloadExercisesJob). */
    suspend fun preloadExercisesData() = PreloadExercisesJob(this)()
}
