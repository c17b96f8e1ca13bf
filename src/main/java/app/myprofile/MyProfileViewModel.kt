package app.myprofile

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.ui.dialog.ProfileState as ProfileSaveResult
import com.valledex.gymworkout.data.model.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class MyProfileViewModel(application: Application) : BaseViewModel(application) {

    // Avoid multiple and parallel save user requests at the same time
    private var isSaving = false

    // The stored age, read with the user and returned with each save
    var age = 0
        private set

    // Exposed to the activity
    val user = MutableLiveData<User>()

    /** The same user, under the name the profile screen observes. */
    val editUser: MutableLiveData<User>
        get() = user

    /** Position of the selected goal card in the goal step; -1 while none is selected. */
    var bmi = -1

    private var measuredValue = -1

    init {
        // Load the user when the view model is created
        viewModelScope.launch {
            // A flow error ends collection silently; user keeps its last value.
            repository.observeUser().catch { }.collect {
                // The age is kept beside the User row, so it is read with it.
                age = withContext(Dispatchers.IO) { repository.getUserWithEquipmentCount() }.equipmentCount
                user.value = it
            }
        }
    }

    /**
     * Save the edited user; ignored while another save is running
     */
    fun saveUser(user: User, onSuccess: () -> Unit, onError: () -> Unit) {
        // Avoid duplicated values
        val filteredUser = user.copy(muscleFocusMul = user.muscleFocusMul.distinct())
        launchSave({ withContext(Dispatchers.IO) { repository.saveUser(filteredUser) } }, onSuccess, onError)
    }

    /**
     * Run a save unless one is already running, then publish its result
     */
    fun launchSave(block: suspend () -> ProfileSaveResult, onSuccess: () -> Unit, onError: () -> Unit) {
        // While a save runs, later calls do nothing and neither callback fires.
        if (!isSaving) {
            isSaving = true
            viewModelScope.launch {
                try {
                    val saveResult = block()
                    age = saveResult.equipmentCount
                    user.value = saveResult.user
                    onSuccess()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e("MyProfileViewModel", "Unable to save profile", e)
                    onError()
                } finally {
                    // Runs on success, error and cancellation alike, so the next save is never
                    // blocked.
                    isSaving = false
                }
            }
        }
    }

    /** Saves the edited profile from the profile screen. */
    fun updateUser(user: User, onSuccess: () -> Unit, onError: () -> Unit) = saveUser(user, onSuccess, onError)

    /**
     * Stores new focus muscles on the saved user. The caller closes its screen at once, so the
     * save does not end with the screen's view model.
     */
    fun updateMuscleFocuses(muscles: List<Int>) {
        viewModelScope.launch(NonCancellable) {
            try {
                withContext(Dispatchers.IO) {
                    val current = repository.getUserWithDefaults()
                    repository.saveUser(current.copy(muscleFocusMul = muscles.distinct()))
                }
            } catch (e: Exception) {
                Log.e("MyProfileViewModel", "Unable to save muscle focus", e)
            }
        }
    }
}
