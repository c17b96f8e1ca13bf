package language

import app.ui.language.DefaultLanguageAdapter
import com.valledex.gymworkout.ui.component.language.LanguageFirstOpenActivity
import databinding.LanguageFirstOpenBinding

/**
 * Values of LanguageFirstOpenActivity, by kind: 0 closing the screen after the interstitial on Up,
 * 2 the binding, 3 whether the back arrow shows (extra show_back, off at first open), 4 the list
 * adapter.
 */
class LanguageFirstOpenValues(val activity: LanguageFirstOpenActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                activity.finish()
                Unit
            }
            2 -> LanguageFirstOpenBinding.inflate(activity.layoutInflater)
            3 -> activity.intent.getBooleanExtra("show_back", false)
            else -> DefaultLanguageAdapter(activity.viewModel, activity)
        }
    }
}
