package language

import android.content.Intent
import app.exercise.adapter.ActionRouter
import app.ui.language.DefaultLanguageAdapter
import com.valledex.gymworkout.ui.component.intro.IntroActivity
import com.valledex.gymworkout.ui.component.language.LanguageFirstOpenActivity

/**
 * Callbacks of LanguageFirstOpenActivity, by kind: 0 / 6 the second / first native ad result,
 * 3 the list, 4 the selection (Next's hint shows once one is picked), 5 an applied language (the
 * intro opens in its place, ActionRouter 14).
 */
class LanguageFirstOpenCallbacks(val activity: LanguageFirstOpenActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                activity.isSecondNativeLoaded = value as Boolean
                activity.updateNativeAdViews()
            }
            6 -> {
                activity.isFirstNativeLoaded = value as Boolean
                activity.updateNativeAdViews()
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (activity.binding().rvLanguage.adapter as DefaultLanguageAdapter).submitList(value as List<Language>)
            }
            4 -> {
                activity.isItemSelected = value != null
            }
            else -> {
                if (value != null) {
                    ActionRouter(14, activity, Intent(activity, IntroActivity::class.java))()
                }
            }
        }
    }
}
