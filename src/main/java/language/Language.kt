package language

import android.content.Context
import android.content.res.Configuration
import com.valledex.gymworkout.R
import java.util.Locale

/** The languages the app offers: name shown, locale code, and the flag drawn beside it. */
enum class Language(val nameRes: Int, val code: String, val iconUrl: Int) {
    English(R.string.language_english, "en", R.drawable.ic_flag_en),
    Spanish(R.string.language_spanish, "es", R.drawable.ic_flag_es),
    French(R.string.language_french, "fr", R.drawable.ic_flag_fr),
    German(R.string.language_german, "de", R.drawable.ic_flag_de),
    Portuguese(R.string.language_portuguese, "pt", R.drawable.ic_flag_pt),
    Hindi(R.string.language_hindi, "hi", R.drawable.ic_flag_hi);

    companion object {
        fun fromCode(code: String?): Language? = entries.firstOrNull { it.code == code }

        /**
         * [context] in the language stored by the language pick (language_code), which also becomes
         * the default locale; [context] itself while none is stored.
         */
        fun applyStored(context: Context): Context {
            val code = context.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
                .getString("language_code", null) ?: return context
            val locale = Locale(code)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        }
    }
}
