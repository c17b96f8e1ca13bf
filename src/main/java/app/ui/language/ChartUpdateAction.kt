package app.ui.language

import language.Language

/**
 * Observers of a DefaultLanguageAdapter row. Built as (language, holder) it follows the selected
 * language: the row is checked when it is that language. Built as (holder, language) it follows
 * whether the user has picked one: from then on every radio button is enabled.
 */
class ChartUpdateAction private constructor(
    val language: Language,
    val holder: ClickActionListener,
    val followsSelection: Boolean,
) : (Any?) -> Any? {

    constructor(language: Language, holder: ClickActionListener) : this(language, holder, true)

    constructor(holder: ClickActionListener, language: Language) : this(language, holder, false)

    override fun invoke(value: Any?): Any? {
        val binding = holder.binding
        if (followsSelection) {
            val selected = value == language
            binding.radioButton.isChecked = selected
            binding.root.isSelected = selected
        } else {
            binding.radioButton.isEnabled = value == true || binding.radioButton.isChecked
        }
        return Unit
    }
}
