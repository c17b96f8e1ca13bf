package intro

import app.config.RemoteConfig

/**
 * Remote Config values of the intro, by kind: 0 the ads case (case_show_ads_intro; 1 loads the
 * intro's native ads), 1 the next-button case (case_show_next_intro; 0 plain Next, 1 Next with an
 * arrow beside the dots, 2 the wide continue button).
 */
class IntroConfigValues(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> RemoteConfig.getInstance().getLong("case_show_ads_intro")
            else -> RemoteConfig.getInstance().getLong("case_show_next_intro")
        }
    }
}
