/*
 * Converts the entered weight to kilograms when needed and saves it through userProfileStore on
 * the IO dispatcher. It then updates the view model's user from the result and calls onSuccess;
 * any failure other than cancellation calls onError instead.
 */
package app.home

import android.util.Log
import app.ui.dialog.updateWeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun WorkoutViewModel.saveWeightCoroutine(
    isPounds:    Int,
    weight:      Float,
    onSuccess:   () -> Unit,
    onError:     () -> Unit
) {
    try {
        // Any nonzero isPounds means the weight is in pounds, e.g. 154.32 / 2.2046225 ≈ 70.0; zero
        // keeps the value as given.
        val minWeight = if (isPounds != 0) weight / 2.2046225f else weight

        // The profile store update runs on the IO dispatcher
        val updated = withContext(Dispatchers.IO) {
            userProfileStore.updateWeight(minWeight, isPounds)
        }.user

        updateUser(updated)

        onSuccess()
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        Log.e("HomeViewModel", "Unable to save weight", e)
        onError()
    }
}
