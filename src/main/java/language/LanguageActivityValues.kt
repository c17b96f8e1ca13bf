package language

import app.ui.language.LanguageAdapter
import com.valledex.gymworkout.ui.component.language.LanguageActivity
import databinding.LanguageBinding

/**
 * Values of LanguageActivity, by kind: 0 the binding, 1 the native ad loader, 2 whether the back
 * arrow shows (extra show_back, on by default), 3 the list adapter, 4 closing the screen after
 * the interstitial on Up.
 */
class LanguageActivityValues(val activity: LanguageActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> LanguageBinding.inflate(activity.layoutInflater)
            1 -> LanguageNativeAdLoader(activity)
            2 -> activity.intent.getBooleanExtra("show_back", true)
            3 -> LanguageAdapter(activity.viewModel, activity)
            else -> {
                activity.finish()
                Unit
            }
        }
    }
}
