package app.workout.adapter

import android.content.Context
import android.widget.TextView
import app.workout.util.AppUtils
import com.google.firebase.messaging.l_2
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.Set
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the detail text of a done set whose exercise uses equipment: the weight lifted, or the
 * free-weight text when the exercise's detail lists no weighted equipment. The catalog lookup runs
 * off the main thread.
 */
class UpdateSetCoroutine(
    private val adapter: WorkoutAdapter,
    private val item: Set,
    private val binding: l_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = adapter.context as Context
        val exercise = adapter.data as WorkoutExercise
        val detail = AppUtils.findExerciseDetail(exercise)
        val weighted = detail != null &&
            !detail.basicEquipment.contains(NONE_EQUIPMENT) &&
            !detail.allEquipment.contains(NONE_EQUIPMENT)
        val text = if (weighted) {
            context.getString(R.string.format_weight_kg, item.weight.toString())
        } else {
            context.getString(R.string.free_text)
        }
        withContext(Dispatchers.Main) {
            (binding.e as TextView).text = text
        }
    }
}

/** The catalog's "no equipment" label, which marks an exercise done without weights. */
private const val NONE_EQUIPMENT = 2131820718
