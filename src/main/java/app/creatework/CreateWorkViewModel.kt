/*
 * Saves the user's workout setup in the view-model scope and reports the outcome through two live
 * data values. On success setupResult gets the saved user; if the save throws, saveDone gets true.
 */
package app.creatework

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData as D
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.valledex.gymworkout.data.model.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CreateWorkViewModel(application: Application) : BaseViewModel(application) {

    var isSaving = false
    val setupResult = D<User?>()
    val saveDone = D<Boolean>()
    fun saveSetup(user: User) {
        viewModelScope.launch {
            try {
                val result = userProfileStore.updateUserAsync(user)
                setupResult.value = result.user
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("CreateWorkoutViewModel", "Unable to save setup", e)
                saveDone.value = true
            } finally {
                // Runs on every outcome, including cancellation.
                isSaving = false
            }
        }
    }
}
