package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's reader of Firebase Remote Config values. Callers reach it as getInstance() and as
 * instance(); isEnabled is the boolean read under another name.
 */
class RemoteConfig private constructor(private val config: FirebaseRemoteConfig) {

    fun getBoolean(key: String): Boolean = config.getBoolean(key)

    fun isEnabled(key: String): Boolean = getBoolean(key)

    fun getLong(key: String): Long = config.getLong(key)

    fun getInt(key: String): Int = config.getLong(key).toInt()

    fun getString(key: String): String = config.getString(key)

    companion object {
        @JvmStatic
        fun getInstance(): RemoteConfig = RemoteConfig(FirebaseRemoteConfig.getInstance())

        @JvmStatic
        fun instance(): RemoteConfig = getInstance()
    }
}
