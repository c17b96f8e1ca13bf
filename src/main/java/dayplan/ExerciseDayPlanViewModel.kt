package dayplan

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.valledex.gymworkout.data.model.WorkoutExercise

/** The exercises of the day's workout that the day-plan screen lists. */
class ExerciseDayPlanViewModel(application: Application) : BaseViewModel(application) {
    val state = MutableLiveData<List<WorkoutExercise>>()
}
