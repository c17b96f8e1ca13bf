package app.intro

import app.config.RemoteConfig

/**
 * Small callbacks that the screens hand on. Kind 0: the splash delay in seconds from Remote
 * Config (time_delay_splash); kind 4: a dismiss callback with nothing left to do.
 */
class CallbackTask(val kind: Int = 0) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> RemoteConfig.getInstance().getLong("time_delay_splash")
            else -> Unit
        }
    }
}
