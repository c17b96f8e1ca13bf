package setup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.valledex.gymworkout.R

/** The pager-hosted setup: which step shows, with its progress and title. */
class SetUpViewModel(application: Application) : BaseViewModel(application) {

    /** A setup step: its pager position, the progress bar value and the title shown. */
    data class Step(val position: Int, val progress: Int, val titleRes: Int)

    val currentStep = MutableLiveData(Step(0, STEP_PROGRESS, R.string.setup_gender_title))

    companion object {
        /** The progress bar value of the first step. */
        const val STEP_PROGRESS = 15
    }
}
