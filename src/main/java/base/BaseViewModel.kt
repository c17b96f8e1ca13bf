package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.ui.dialog.UserProfileStore
import com.valledex.gymworkout.data.local.records.LocalRecordDataSource
import com.valledex.gymworkout.data.local.training.LocalTrainingDataSource
import com.valledex.gymworkout.data.repository.records.RecordsRepository
import com.valledex.gymworkout.data.repository.training.TrainingsRepository

/** Base of the app's view models: an AndroidViewModel, so the default factories create them. */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** The profile store (User table and its preference keys); created on first use. */
    val repository: UserProfileStore by lazy { UserProfileStore(application) }

    /** The same store, under the name some view models use. */
    val userProfileStore: UserProfileStore
        get() = repository

    /** The saved workout sessions (RecordTraining) and their exercise records (RecordWorkout). */
    val recordsRepository: RecordsRepository by lazy {
        RecordsRepository(LocalRecordDataSource(repository.database().localRecordDao()))
    }

    /** The user's saved custom workouts. */
    val trainingsRepository: TrainingsRepository by lazy {
        TrainingsRepository(LocalTrainingDataSource(repository.database().localTrainingDao()))
    }
}
