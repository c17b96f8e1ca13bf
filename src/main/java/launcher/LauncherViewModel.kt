package launcher

import android.app.Application
import base.BaseViewModel

/**
 * Keeps the Application so jobs such as PreloadExercisesJob can read catalog data.
 */
class LauncherViewModel(val application: Application) : BaseViewModel(application)
