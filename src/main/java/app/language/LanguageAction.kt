package app.language

import com.valledex.gymworkout.ui.component.language.LanguageFirstOpenActivity

/** Actions of the first-open language screen; kind 1 (Next) stores and applies the choice. */
class LanguageAction(val activity: LanguageFirstOpenActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            1 -> activity.viewModel.applyLanguage()
        }
        return Unit
    }
}
