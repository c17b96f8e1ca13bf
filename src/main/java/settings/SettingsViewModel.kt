package settings

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.dialog.PreferenceStore
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** View model of the general settings; its context reads and writes the settings' preferences. */
class SettingsViewModel(application: Application) : BaseViewModel(application) {
    val context: Context
        get() = getApplication()

    /**
     * Gives the saved profile the weight unit that the units picker stored (lbs_unit): the screens
     * that show weights follow the profile's unit. The save outlives the screen.
     */
    fun applyWeightUnit() {
        viewModelScope.launch(NonCancellable) {
            withContext(Dispatchers.IO) {
                val unit = PreferenceStore(context).getPreference(0, "lbs_unit")
                val user = repository.getUserWithDefaults()
                if (user.weightUnit != unit || user.tarWeightUnit != unit) {
                    repository.saveUser(user.copy(weightUnit = unit, tarWeightUnit = unit))
                }
            }
        }
    }
}
