package listeners

import com.valledex.gymworkout.ui.component.feedback.FeedbackActivity
import databinding.ActivityFeedbackBinding

/**
 * Text changes of the feedback screen's box. While "Others" is selected, Send is enabled (and
 * shown at full opacity) only when text has been typed; otherwise the options decide.
 */
class TextChangeHandler(
    private val kind: Int,
    private val binding: ActivityFeedbackBinding,
    private val activity: FeedbackActivity
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (binding.tvOthers.isSelected) {
            binding.tvSend.alpha = if (text.isNotEmpty()) 1f else 0.3f
            binding.tvSend.isEnabled = text.isNotEmpty()
        }
    }
}
