package utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleUtils {
    /** The string [resId] as it reads in [locale], whatever the app's current language. */
    @JvmStatic
    fun getStringInLocale(context: Context, resId: Int, locale: Locale): String {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config).getString(resId)
    }
}
