package language

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import java.util.Locale

/**
 * The language pick: the list, the stored or default selection, and applying a choice (stored in
 * app_shared_preference as language_code, with set_language once a language was chosen).
 */
class LanguageViewModel(application: Application) : BaseViewModel(application) {

    private val preferences = application.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)

    val languages = MutableLiveData<List<Language>>(Language.entries.toList())

    /** The stored language, or null until the user picks one. */
    val selectedLanguage = MutableLiveData<Language?>(Language.fromCode(preferences.getString("language_code", null)))

    /** True once the user has tapped a language on this screen. */
    val languageSelected = MutableLiveData(false)

    /** Set to the applied language after applyLanguage. */
    val changeEvent = MutableLiveData<Language?>()

    /** The native ad slot whose ad was last requested. */
    val adEvent = MutableLiveData<NativeAdSlot?>()

    fun select(language: Language) {
        selectedLanguage.value = language
        languageSelected.value = true
    }

    /** Stores the selected language (English when none was picked) and switches the app to it. */
    fun applyLanguage() {
        val language = selectedLanguage.value ?: Language.English
        preferences.edit()
            .putString("language_code", language.code)
            .putBoolean("set_language", true)
            .apply()
        val locale = Locale(language.code)
        Locale.setDefault(locale)
        val resources = getApplication<Application>().resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        changeEvent.value = language
    }
}
