package settings

import android.app.Application
import android.content.Context
import base.BaseViewModel

/** View model of the general settings; its context reads and writes the settings' preferences. */
class SettingsViewModel(application: Application) : BaseViewModel(application) {
    val context: Context
        get() = getApplication()
}
