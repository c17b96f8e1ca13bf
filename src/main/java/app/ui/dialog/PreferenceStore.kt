/*
 * Typed get and put over the "app_shared_preference" file, which UserProfileStore also opens, with
 * the value's runtime type choosing the SharedPreferences accessor.
 */
package app.ui.dialog

import android.content.Context

class PreferenceStore(context: Context) {
    private val preferences = context.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> getPreference(defaultValue: T, name: String?): T {
        // Only String, Int, Boolean and Long defaults read the store; any other type, or a null
        // stored string, returns defaultValue unchanged.
        return when (defaultValue) {
            is String -> preferences.getString(name, defaultValue) ?: defaultValue
            is Int -> preferences.getInt(name, defaultValue)
            is Boolean -> preferences.getBoolean(name, defaultValue)
            is Long -> preferences.getLong(name, defaultValue)
            else -> defaultValue
        } as T
    }

    fun putPreference(value: Any?, name: String?) {
        preferences.edit().apply {
            // Values of any other type, null included, write nothing, and apply() then commits an
            // empty edit asynchronously.
            when (value) {
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Long -> putLong(name, value)
            }
            apply()
        }
    }
}
