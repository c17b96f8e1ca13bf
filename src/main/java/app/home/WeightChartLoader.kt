/*
 * Computes the weight chart entries and labels, then calls the ChartUpdater once with both as a
 * pair. Cancellation is rethrown so the coroutine still stops. Any other exception is logged, and
 * the updater is not called.
 */
package app.home

import android.util.Log
import app.progress.ChartUpdater
import com.valledex.gymworkout.data.model.LogWeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Builds the weight chart on a background dispatcher and passes the result to the updater.
 */
class WeightChartLoader(
    private val liveData: ChartUpdater,
    private val weights: List<LogWeight>,
    private val viewModel: WorkoutViewModel,
    private val scale: Float
) {

    suspend fun run() {
        try {
            // withContext resumes on the caller's dispatcher, so the updater runs there.
            val (entries, labels) = withContext(Dispatchers.Default) {
                WeightChartEntries(weights, viewModel, scale).run()
            }
            liveData(entries to labels)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.e("HomeViewModel", "Unable to build weight chart", error)
        }
    }
}
