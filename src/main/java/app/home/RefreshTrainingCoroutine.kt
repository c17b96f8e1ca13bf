/*
 * Builds the user's filtered and reordered exercise list on Dispatchers.Default, then publishes a
 * fresh copy to statsLiveData; if building fails, nothing is published and the error is only
 * logged.
 */
package app.home

import android.content.Context
import android.util.Log
import com.valledex.gymworkout.data.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun WorkoutViewModel.refreshTrainingCoroutine(user: User, context: Context) {
    try {
        // Do heavy work on Default dispatcher
        val list = withContext(Dispatchers.Default) {
            loadExercisesCoroutine(user, context)
        }
        // Publish the refreshed list
        statsLiveData.value = list.toMutableList()
    } catch (ce: CancellationException) {
        // Rethrown so that cancellation is not swallowed by the general Exception handler below.
        throw ce
    } catch (e: Exception) {
        Log.e("HomeViewModel", "Unable to refresh training", e)
    }
}
