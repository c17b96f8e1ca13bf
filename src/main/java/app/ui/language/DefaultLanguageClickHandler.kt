package app.ui.language

import language.Language

/** A tap on a DefaultLanguageAdapter row (kind 0) or its radio button (kind 1): selects its language. */
class DefaultLanguageClickHandler(val adapter: DefaultLanguageAdapter, val language: Language, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        adapter.viewModel.select(language)
        return Unit
    }
}
