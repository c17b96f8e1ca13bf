/*
 * Toggles one feedback option and recomputes whether Send is enabled, either for the rating flow's
 * form (variant 0) or for the ActivityFeedbackBinding screen (variant 1). The last entry in
 * options is taken as Others: once it is selected, Send depends only on whether text was typed.
 * While Others is unselected, Send is enabled when any other option is selected. Only variant 0
 * also shows or hides the text field.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import databinding.ActivityFeedbackBinding
import rating.RateFeedbackBinding

class FeedbackOptionClickListener private constructor(
    private val variant: Int,
    private val option: Pair<TextView, String>,
    private val index: Int,
    private val options: List<Pair<TextView, String>>,
    private val views: Any
) : View.OnClickListener {

    /**
     * The two constructors differ in parameter order as well as binding type; the binding type
     * alone picks the variant.
     */
    constructor(option: Pair<TextView, String>, index: Int, options: List<Pair<TextView, String>>, views: ActivityFeedbackBinding)
            : this(1, option, index, options, views)

    constructor(option: Pair<TextView, String>, views: RateFeedbackBinding, index: Int, options: List<Pair<TextView, String>>)
            : this(0, option, index, options, views)

    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                // The toggle runs first so every check below sees the new state.
                option.first.isSelected = !option.first.isSelected
                val ui = views as RateFeedbackBinding
                val tilReason = ui.edtFeedback
                val cbOther = ui.tvOthers
                tilReason.visibility = if (cbOther.isSelected) View.VISIBLE else View.GONE

                val isOtherLast = index == options.size - 1
                val submitBtn = ui.tvSend

                // Example: selecting Others with an empty field gives alpha 0.3 and a disabled
                // Send, even when other options are selected.
                if (isOtherLast && option.first.isSelected) {
                    submitBtn.alpha = if (tilReason.text.length > 0) 1f else 0.3f
                    submitBtn.isEnabled = tilReason.text.length > 0
                    return
                }

                // While Others stays selected, toggling another option leaves Send as it was.
                if (!cbOther.isSelected) {
                    tilReason.visibility = View.GONE
                    // The last option ("Others") is left out; it depends on the typed text instead
                    val anySelected = options.dropLast(1).any { it.first.isSelected }
                    submitBtn.alpha = if (anySelected) 1f else 0.3f
                    submitBtn.isEnabled = anySelected
                }
            }
            else -> {
                option.first.isSelected = !option.first.isSelected
                val ui = views as ActivityFeedbackBinding

                val isOtherLast = index == options.size - 1
                val submitBtn = ui.tvSend

                if (isOtherLast && option.first.isSelected) {
                    submitBtn.alpha = if (ui.edtFeedback.text.length > 0) 1f else 0.3f
                    submitBtn.isEnabled = ui.edtFeedback.text.length > 0
                    return
                }

                if (!ui.tvOthers.isSelected) {
                    // The last option ("Others") is left out; it depends on the typed text instead
                    val anySelected = options.dropLast(1).any { it.first.isSelected }
                    submitBtn.alpha = if (anySelected) 1f else 0.3f
                    submitBtn.isEnabled = anySelected
                }
            }
        }
    }
}
